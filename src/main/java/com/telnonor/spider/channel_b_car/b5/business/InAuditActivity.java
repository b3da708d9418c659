package com.telnonor.spider.channel_b_car.b5.business;

import com.telnonor.spider.main.home.manage.MerchantInAuditActivity;

/**
 * Says that the application was sent and is being checked, as {@link MerchantInAuditActivity}.
 */
public class InAuditActivity extends MerchantInAuditActivity {
}
