/*
 * Base for dynamic form fields: each subclass names a layout, getView inflates it on demand,
 * initViewDisplay fills it, and getValue and setValue read and write the value under the parameter
 * name in the options. ApplyOptions is a chainable settings object, one per field, holding the
 * parameter name, required flag, numeric limits, hint, tip and the code for what a tap opens. The
 * inflated view is tagged with the field, so handlers that receive the view can get back to it.
 */
package com.telnonor.spider.main.home.manage.base;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public abstract class BaseAutoView {

    protected AutoInputBaseActivity activity;
    /**
     * Created with the field instance, so each field has its own options.
     */
    public  ApplyOptions options = ApplyOptions.newInstance(this);
    /**
     * Null until getView runs; subclasses that touch it must wait for that call.
     */
    public View view;

    private int resId;
    private Object tag = null;

    public static class ApplyOptions {

        protected String paramName = "";
        protected boolean isMustInput = true;// 必填
        protected boolean isIntData = false;
        protected boolean isNumber = false;
        protected double isNumberMin = 0; // 数字限定最小值

        /**
         * 列表点击时，是否允许为更新标识状态，默认为 可 更新
         * false : 不允许更新
         */
        protected boolean isAllowedUpdate = true;

        protected String hint = null;
        protected String tip = "";
        protected boolean isHasPhoneCode = false;
        protected boolean isScanGet = false;// 扫码

        /**
         * Code of what a tap opens; subclasses such as the album and wheel fields set it.
         */
        protected int typeOpen;

        private BaseAutoView view;

        public static ApplyOptions newInstance(BaseAutoView view) {
            ApplyOptions options = new ApplyOptions();
            options.view = view;
            return options;
        }



        public ApplyOptions setParamName(String paramName) {
            this.paramName = paramName;
            return this;
        }

        /**
         * Stores the given value in isMustInput unchanged.
         */
        public ApplyOptions isMustInput(boolean isCanEmpty) {
            this.isMustInput = isCanEmpty;
            return this;
        }

        public ApplyOptions isAllowedUpdate(boolean isAllowedUpdate) {
            this.isAllowedUpdate = isAllowedUpdate;
            return this;
        }

        public ApplyOptions setHasPhoneCode(boolean hasPhoneCode) {
            isHasPhoneCode = hasPhoneCode;
            return this;
        }

        public ApplyOptions setIsIntData(boolean isIntData) {
            this.isIntData = isIntData;
            return this;
        }

        public ApplyOptions setIsNumber(boolean isNumber) {
            this.isNumber = isNumber;
            return this;
        }

        public ApplyOptions setIsNumberMin(double isNumberMin) {
            this.isNumberMin = isNumberMin;
            return this;
        }

        public ApplyOptions setScanGet(boolean scanGet) {
            isScanGet = scanGet;
            return this;
        }

        private ApplyOptions setType(int type) {
            return this;
        }

        public ApplyOptions setTypeOpen(int typeOpen) {
            this.typeOpen = typeOpen;
            return this;
        }

        public ApplyOptions setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public ApplyOptions setHint(String hint) {
            this.hint = hint;
            return this;
        }

        private int type;

        public BaseAutoView getView() {
            return view;
        }
    }

    public BaseAutoView(AutoInputBaseActivity activity, int resId) {
        this.resId = resId;
        this.activity = activity;
    }

    protected void setType(int type) {
        options.setType(type);
    }

    public View getView() {
        // Each call inflates a fresh view and runs initViewDisplay again, so views looked up there
        // are replaced and the earlier view is no longer the one the field refers to.
        view = activity.getLayoutInflater().inflate(resId, null);

        initViewDisplay();


        view.setTag(this);
        return view;
    }

    public void setTag(Object tag){
        this.tag = tag;
    }

    public Object getTag(){
        return tag;
    }

    protected abstract void initViewDisplay();

    public abstract Map<String, Object> getValue();

    /**
     * Defaults to reporting empty; subclasses that hold a value override it.
     */
    public boolean isEmptyInput() {
        return true;
    }

    public abstract void setValue(JSONObject json);

    public void onSelectedReturn(String result) { }



    /**
     * Needs getView to have run first; focus is cleared before the enabled state changes.
     */
    protected BaseAutoView setEnableView(boolean enable) {
        view.clearFocus();
        view.setClickable(enable);
        view.setEnabled(enable);
        return this;
    }

    /**
     * Values 0 to 4 are general field types and 101 to 104 are the commodity variants.
     */
    public static class ViewType {
        public static final int TYPE_EMPTY = 0;
        public static final int TYPE_EDITTEXT = 1;
        public static final int TYPE_SELECTION = 2;


        public static final int TYPE_ALBUM = 3;
        public static final int TYPE_TEXT_AREA = 4;



        public static final int TYPE_COMMODITY_ALBUN = 101;
        public static final int TYPE_COMMODITY_CHECKBOX= 102;
        public static final int TYPE_COMMODITY_RADIOBUTTON= 103;
        public static final int TYPE_COMMODITY_SWITCH= 104;
    }
}
