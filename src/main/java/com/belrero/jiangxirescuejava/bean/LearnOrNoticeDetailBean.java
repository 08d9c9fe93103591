/*
 * The detail of one study item or notice: title, time, content and a list of attached files. Each
 * FileBean has a type string, a URL and a name; nothing here checks them.
 */
package com.belrero.jiangxirescuejava.bean;

import java.util.List;

/**
 * 学习/通知详情
 */
public class LearnOrNoticeDetailBean {
    private String title;
    private String intime;
    private String content;
    /**
     * Null until set, so callers check before iterating the attachments.
     */
    private List<FileBean> file;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<FileBean> getFile() {
        return file;
    }

    public void setFile(List<FileBean> file) {
        this.file = file;
    }

    /**
     * One attachment; filetype is compared as a String, so "1" and 1 are not the same value.
     */
    public static class FileBean {
        private String filetype;//1图片
        private String url;
        private String name;

        public String getFiletype() {
            return filetype;
        }

        public void setFiletype(String filetype) {
            this.filetype = filetype;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
