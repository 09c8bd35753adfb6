package com.dtk.lib_base.entity;

/**
 * EventBus event: each post toggles the playing of every video page that listens for it.
 */
public class VideoPlayerStatuePoster {
}
