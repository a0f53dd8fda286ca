/*
 * Contract for turning weibo JSON, as an object or raw string, into models.
 */
package com.privania.xiaodongandroid.sina.weibo.openapi;

import org.json.JSONObject;

/**
 * 微博客户端API返回的数据要转换成一定的数据模型，供客户端使用 <br/>
 * 所有的数据结构需要实现IParseable接口，以存储数据内容
 */
public interface IParseable {
    Object parse(JSONObject jsobObj);

    Object parse(String jsonStr);
}
