/*
 * LitePal-persisted file record with id, name, cover and a public isCollect flag; getShowTitle
 * derives a display title from the name.
 */
package com.melrivel.cookmenu.entity;

import org.litepal.crud.LitePalSupport;

public class OssFile extends LitePalSupport {
    private String fileId;
    private String fileName;
    private String cover;
    public boolean isCollect;//是否收藏

    public String getCover() {
        return cover;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * If the name contains mp4 anywhere, drops its last four characters, then returns the second
     * dot-separated piece: "01.Soup.mp4" becomes "01.Soup" and then "Soup"; a name with no dot
     * makes index [1] throw.
     */
    public String getShowTitle() {
        String file = getFileName();
        if(file.contains("mp4")){
            file = file.substring(0,file.length()-4);
        }
        return file.split("\\.")[1];
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
