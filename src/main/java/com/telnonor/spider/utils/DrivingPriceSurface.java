/*
 * Holds fixed price tables by city and by district, and finds a city's position in the city table.
 * kilometre and time each have eight entries like city, and quxianjiage has 29 like quxian, so one
 * index reaches the same position in each pair.
 */
package com.telnonor.spider.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述：司机自由行配置
 */
public class DrivingPriceSurface {

    //城市
    public static final String city[]={"北京市","天津市","广州市","深圳市","杭州市","成都市","武汉市","重庆市"};
    //按公里计价
    public static final double kilometre[]={1.5,1.5,0.99,1.6,0.99,1.3,1.5,1.8};
    //按时间计价/分钟
    public static final double time[]={0.25,0.2,0.35,0.25,0.3,0.2,0.2,0.3};

    //重庆区县
    public static final String quxian[]={"\u957f\u5bff","\u6daa\u9675","\u57ab\u6c5f","\u74a7\u5c71",
            "\u5408\u5ddd","\u5927\u8db3","\u94dc\u6881","\u6f7c\u5357","\u6881\u5e73","\u5fe0\u53bf",
            "\u77f3\u67f1","\u4e07\u5dde","\u4e91\u9633","\u5f00\u5dde","\u5949\u8282","\u5deb\u6eaa",
            "\u5deb\u5c71","\u57ce\u53e3\u53bf","\u5357\u5ddd","\u5f6d\u6c34","\u7da6\u6c5f","\u6c5f\u6d25",
            "\u6c38\u5ddd","\u8363\u660c","\u4e30\u90fd\u53bf","\u6b66\u9686","\u9149\u9633","\u9ed4\u6c5f",
            "\u79c0\u5c71"};
    //重庆区县价格
    public static final int quxianjiage[]={31,39,52,14,29,44,35,43,69,60,70,69,89,89,125,150,140,152,32,75,29,27,37,49,37,60,110,90,125};


    public static int getSubscript(String city){

       List<String> list=new ArrayList<>(Arrays.asList(DrivingPriceSurface.city));

       // The match must be exact, so "广州市" gives 2 (which is also printed to standard output),
       // while "广州" or null gives -1.
       int i= list.indexOf(city);
       if(i>=0){
           System.out.println(i);
           return i;
       }else
            return -1;

    }


}
