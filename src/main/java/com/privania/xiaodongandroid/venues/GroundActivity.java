package com.privania.xiaodongandroid.venues;

import com.privania.xiaodongandroid.find.venue.VenueMainActivity;

/**
 * 首页"场地"：按运动类型列出场馆，即 VenueMainActivity 的场馆列表
 */
public class GroundActivity extends VenueMainActivity {
}
