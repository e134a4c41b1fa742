/*
 * Holds result and errCode plus a data list of CommentItem entries with author, text and time
 * fields.
 */
package com.meldevo.trunk.bean;

import java.util.List;

public class MediaCommentBean {

    public String result;
    public String errCode;

    public List<CommentItem> data;


    public class CommentItem
    {
        public String topicCommentId;

        public String authorId;

        /**
         * type is an int, while every other CommentItem field is a string.
         */
        public int type;

        public String title;

        public String content;

        public String pubDateTime;

        public String artistName;

        public String artistImage;
    }


}
