package com.dtk.lib_base.entity;

/**
 * Where a click jumps: jump_type picks the kind of target (1 is goods) and jump_value names it.
 */
public class JumpBean {

    /**
     * 1 means goods, and jump_value then names the goods.
     */
    private int jump_type;
    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
