/*
 * A mutable event pairing the new like state with the list position of the affected item; both
 * stay false and 0 until set.
 */
package com.eldatia.student.mvp.model.entry;

/**
 * 点赞事件：state 为点赞或取消，position 为列表位置
 */
public class Like {

    private boolean state;
    private int position;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
