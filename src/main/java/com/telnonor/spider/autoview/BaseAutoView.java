/*
 * Defines the common base for generated form rows. Each subclass supplies a layout resource, fills
 * it in initViewDisplay, and exchanges data as a parameter map going out and a JSON object coming
 * in. Settings live in an ApplyOptions object whose chainable setters are used before getView,
 * which inflates the layout, lets the subclass fill it and tags the root with the row object.
 */
package com.telnonor.spider.autoview;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * 非Fragment的view
 */
public abstract class BaseAutoView {
    /**
     * view的类型，方便后续操作
     * */
    public static class ViewType {
        public static final int TYPE_EMPTY = 0; //空白
        public static final int TYPE_EDITTEXT = 1; //文本输入框
        public static final int TYPE_SELECTION = 2; //下拉选择
        public static final int TYPE_ALBUM = 3; //相册选择
        public static final int TYPE_TEXT_AREA = 4; //多行文本输入框

        public static final int TYPE_COMMODITY_ALBUN = 101; //店铺头图选择
        public static final int TYPE_COMMODITY_CHECKBOX = 102; //多个checkbox
        public static final int TYPE_COMMODITY_RADIOBUTTON = 103; //多个单选按钮
        public static final int TYPE_COMMODITY_SWITCH = 104; //开关
    }

    /**
     * A free-form object for callers, kept apart from the Android view tag that getView sets.
     */
    private Object tag = null; //tag，后续使用
    protected AutoInputBaseActivity activity;
    private int resId;
    public BaseAutoView(AutoInputBaseActivity activity, int resId) {
        this.resId = resId;
        this.activity = activity;
    }
    public View view;

    /*
     * 设置view的action参数
     * */
    public ApplyOptions options = ApplyOptions.newInstance(this);

    /*
    * 设置view的type
    * */
    protected void setType(int type) {
        options.setType(type);
    }

    public View getView() {
        // Every call inflates a fresh layout and replaces view, so the child views a subclass
        // finds in initViewDisplay belong only to the latest copy.
        view = activity.getLayoutInflater().inflate(resId, null);
        initViewDisplay();
        view.setTag(this);
        return view;
    }
    public void setTag(Object tag) {
        this.tag = tag;
    }
    public Object getTag() {
        return tag;
    }
    protected BaseAutoView setEnableView(boolean enable) {
        // Works on view, so it is usable only after getView.
        view.clearFocus();
        view.setClickable(enable);
        view.setEnabled(enable);
        return this;
    }
    public abstract Map<String, Object> getValue();
    public abstract void setValue(JSONObject jsonObject);
    protected abstract void initViewDisplay(); //给view填充内容

    /**
     * Does nothing by default; subclasses that receive a result string override it.
     */
    public void onSelectedReturn(String content) { }

    /**
     * Per-row settings that subclasses in this package read directly. Each setter returns the same
     * object, and getView hands back the owning row so a chain can end there.
     */
    public static class ApplyOptions {

        public static ApplyOptions newInstance(BaseAutoView autoView) {
            ApplyOptions applyOptions = new ApplyOptions();
            applyOptions.view = autoView;
            return applyOptions;
        }
        private BaseAutoView view; //方便设置当前view的参数

        /**
         * The key under which getValue puts the row's value and from which setValue reads it; it
         * stays empty until setParamName is called.
         */
        protected String paramName = ""; //参数名
        private int type; //view的类型
        protected boolean isMustInput = true; //是否必填
        protected boolean isAllowedUpdate = true; //是否允许修改

        /*
        * 点开筛选弹框时用到
        * */
        protected String hint = null; //编辑框的提示内容
        protected String tip = ""; //筛选弹框框的提示内容

        /*
        * 入驻申请时使用
        * */
        protected boolean isHasPhoneCode = false; //包含手机验证码 (需要自定义此布局)
        protected boolean isScanGet = false; //支持扫码输入
        protected int typeOpen;

        public ApplyOptions setParamName(String paramName) {
            this.paramName = paramName;
            return this;
        }
        public ApplyOptions isMustInput(boolean isMustInput) {
            this.isMustInput = isMustInput;
            return this;
        }
        public ApplyOptions isAllowedUpdate(boolean isAllowedUpdate) {
            this.isAllowedUpdate = isAllowedUpdate;
            return this;
        }
        public ApplyOptions setHasPhoneCode(boolean isHasPhoneCode) {
            this.isHasPhoneCode = isHasPhoneCode;
            return this;
        }
        public ApplyOptions setScanGet(boolean isScanGet) {
            this.isScanGet = isScanGet;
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
        public BaseAutoView getView() {
            return view;
        }
        /**
         * Being private, this can be called only from code inside BaseAutoView; an enclosing class
         * may use the private members of its nested class.
         */
        private ApplyOptions setType(int type) {
            this.type = type;
            return this;
        }
    }
}
