package com.privania.xiaodongandroid.util;

public class ListViewSlideParameterUtil {
	public static int fx,fy,tx,ty;
    //判断滑动方向 1左滑  -1右滑  0横向距离不足  2上下滑   3点击
    public static int isSlide(){
    	// Vertical travel of up to 30 down or 50 up still counts as sideways; the tap check runs
    	// first, so a 20 to 200 sideways move returns 0.
    	if(ty - fy <= 30&&ty - fy >= -50){   			//不上下滑
    		if(fx - tx < 20&&fx - tx > -20){		//不左滑  不右滑 点击
    			return 3;
    		}
    		if(fx - tx > 200){
    			return 1;
    		}else if(tx - fx > 200){
    			return -1;
    		}return 0;
    	}else{										//上下滑
    		return 2;
    	} 
    }
    
    
}
