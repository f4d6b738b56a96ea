package com.elvonex.core.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A post in the circle feed (item type 0). Java, because the feed calls its accessors Java-style:
 * the like count is read as a number and set from text.
 */
public class DynamicBean implements MultiItemEntity {
    private String id;
    private String content;
    private String pet_name;
    private int zan;
    private int is_zan;
    private String note;
    private List<String> color;
    private List<String> img;
    private String video;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getPet_name() {
        return pet_name;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = Integer.parseInt(zan);
    }

    /** 1 when the user likes this post. */
    public int is_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    /** Member tag, e.g. 常驻玩家 or 资深玩家. */
    public String getNote() {
        return note;
    }

    /** Name colours as hex strings; two or more make a gradient. */
    public List<String> getColor() {
        return color;
    }

    public List<String> getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
