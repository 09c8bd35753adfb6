package com.galnetia.shoppingguide.model;

import java.io.Serializable;

/**
 * 场次: a time slot of the half-price page, its time as shown and its state (status 1 is the round
 * on now, status_show the state's words).
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String round_show;
    /**
     * Left at 0 when never set, so such a round never counts as the one on now (1).
     */
    private int status;
    private String status_show;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_show() {
        return status_show;
    }
}
