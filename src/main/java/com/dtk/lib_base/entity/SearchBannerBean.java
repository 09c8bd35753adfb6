package com.dtk.lib_base.entity;

/**
 * The search page's banner: a picture of width by height pixels and where a click on it jumps.
 */
public class SearchBannerBean {

    private String pic;
    /**
     * Width and height together give the picture's ratio. A 750 by 200 picture shown 375 wide is
     * 100 high.
     */
    private int width;
    private int height;
    private JumpBean jump;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public JumpBean getJump() {
        return jump;
    }

    public void setJump(JumpBean jump) {
        this.jump = jump;
    }
}
