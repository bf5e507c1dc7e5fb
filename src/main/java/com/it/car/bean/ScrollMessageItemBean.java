/*
 * Holds one message item as seven strings covering its id, share text, body, image, tag and an ext
 * value. With only the implicit constructor, every field starts null and must be set one by one.
 */
package com.it.car.bean;

public class ScrollMessageItemBean {

    private String trendId;
    /**
     * The share title and intro are separate from text; setting text changes neither.
     */
    private String shareTitle;
    private String shareIntro;
    private String text;
    private String img;
    private String tag;
    private String ext;

    public String getTrendId() {
        return trendId;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareIntro() {
        return shareIntro;
    }

    public void setShareIntro(String shareIntro) {
        this.shareIntro = shareIntro;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
