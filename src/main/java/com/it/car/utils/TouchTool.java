/*
 * Maps raw touch coordinates into a region by dividing them by 2.5 and offsetting them by its left
 * and top.
 */
package com.it.car.utils;

/**
 * 触屏Touch动作工具
 *
 */
public class TouchTool {

    private int left,top,right,bottom;

    public TouchTool(int left,int top,int right,int bottom){
        this.left=left;
        this.top=top;
        this.right=right;
        this.bottom=bottom;
    }

    public int convertX(float x){
        // E.g. left 10 and x 100 give 50.
        return (int) (left+x/2.5f);
    }
    public int convertY(float y){
        System.out.println("-->"+y);

        int yy = (int) (top+y/2.5f);
        System.out.println("-->"+yy);
        return yy;
    }
}
