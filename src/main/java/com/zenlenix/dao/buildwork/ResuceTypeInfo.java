/*
 * Holds one rescue-type dictionary entry as a dictcode and dictname pair with a nullable Long id.
 * Values are stored as given, with no check that the code is unique or non-empty.
 */
package com.zenlenix.dao.buildwork;

/**
 * 救援类型
 */
public class ResuceTypeInfo {
    private Long id;
    private String dictcode;
    private String dictname;

    public ResuceTypeInfo() {
    }

    public ResuceTypeInfo(Long id, String dictcode, String dictname) {
        this.id = id;
        this.dictcode = dictcode;
        this.dictname = dictname;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDictcode() {
        return this.dictcode;
    }

    public void setDictcode(String dictcode) {
        this.dictcode = dictcode;
    }

    public String getDictname() {
        return this.dictname;
    }

    public void setDictname(String dictname) {
        this.dictname = dictname;
    }
}
