package com.braterex.textimagemaster.bean;

import java.util.ArrayList;

/**
 * A draft (or an unpacked template's JSON), saved and read with Gson: the field names are the file
 * format. tempPath is the saved PNG shown as the preview; bgColorIndex -1 means the background is
 * the image at makeUrl, any other value an index into Constants.bgColors. jsonFilePath is set by
 * the drafts list after reading, to know which file to open or delete.
 */
public class DraftInfo {
    private String tempPath;
    private ArrayList<ViewInfo> viewInfos;
    private String date;
    private String makeUrl;
    private int width;
    private int height;
    private int bgColorIndex;
    private String jsonFilePath;

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public ArrayList<ViewInfo> getViewInfos() {
        return viewInfos;
    }

    public void setViewInfos(ArrayList<ViewInfo> viewInfos) {
        this.viewInfos = viewInfos;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMakeUrl() {
        return makeUrl;
    }

    public void setMakeUrl(String makeUrl) {
        this.makeUrl = makeUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBgColorIndex() {
        return bgColorIndex;
    }

    public void setBgColorIndex(int bgColorIndex) {
        this.bgColorIndex = bgColorIndex;
    }

    public String getJsonFilePath() {
        return jsonFilePath;
    }

    public void setJsonFilePath(String jsonFilePath) {
        this.jsonFilePath = jsonFilePath;
    }
}
