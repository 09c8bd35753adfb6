package com.dtk.lib_base.entity;

import java.util.List;

/**
 * 商品评价 of a goods: its keyword tags and comments; the question list gets its questions (问大家)
 * in the same shape.
 */
public class GoodsDCommentsResponse {
    private List<Keyword> keywords;
    private List<Comment> comments;
    /**
     * No list is initialised here, so a list the answer lacks is null. Check before iterating.
     */
    private List<Question> questions;

    public List<Keyword> getKeywords() {
        return keywords;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    /** 评价标签: a word the comments use and how many use it. */
    public static class Keyword {
        private String word;
        /**
         * How many comments use the word.
         */
        private int count;

        public String getWord() {
            return word;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * One buyer's comment and the buyer's nick.
     */
    public static class Comment {
        private String nick;
        private String content;

        public String getNick() {
            return nick;
        }

        public String getContent() {
            return content;
        }
    }

    /** A buyer's question and its answer. */
    public static class Question {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
