package com.dalsalor.yiyuan.bean.download;

public class SubPackageResult {

    private int status;
    private int code;
    private String agent;
    private int isSpread;
    private String message;
    private String data;

    public String getAgent() {
        return agent;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public int getIsSpread() {
        return isSpread;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reads the same message field as getMessage, so a value set under either name is returned by
     * both.
     */
    public String getMsg() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIsSpread(int isSpread) {
        this.isSpread = isSpread;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Writes the shared message field and replaces anything stored through setMessage.
     */
    public void setMsg(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
