/*
 * Shows a two-level category picker: the top list holds shop types from getShopType, the lower
 * list holds the subcategories of the chosen type from getShopClass, and the title-bar button
 * returns one picked subcategory to the caller. initView wires the buttons and starts getType. Its
 * success marks the first type selected, fills rvCommonList0 and loads that type's children, and
 * each later tap on a type reloads the children. Every child load builds a fresh adapter for
 * rvCommonList1 and stores it in mAdapter, which the done button reads. The initValue extra, a
 * comma-separated list of names, preselects matching children on every load.
 */
package com.telnonor.spider.main.home.manage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.app.AppStart;
import com.frame.base.BaseData;
import com.frame.base.BaseActivity;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.manage.adpater.CanteenSelectTypeCateAdapter;
import com.telnonor.spider.main.home.manage.bean.Type;
import com.telnonor.spider.main.home.manage.bean.TypeCate;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MerchantSelectTypeCateActivity extends BaseActivity{
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.rvCommonList0)
    RecyclerView rvCommonList0;
    @BindView(R.id.rvCommonList1)
    RecyclerView rvCommonList1;


    CanteenSelectTypeCateAdapter mAdapter;

    /**
     * Comma-separated subcategory names from the caller; it stays null when the extra is absent,
     * and then nothing is preselected.
     */
    private String initValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list_two;
    }

    @Override
    protected void initView() {
        tvTitle.setText("分类选择");
        tvRight.setText("完成");

        if (getIntent().hasExtra("initValue")){
            initValue = getIntent().getStringExtra("initValue");
        }

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String selectName = "";
                TypeCate selectData = null;
                // Reads the child list only; mAdapter is set only for rvCommonList1, so a tap
                // before the first child load finishes sees an empty list here.
                List<TypeCate> data = mAdapter == null ? new ArrayList<TypeCate>() : mAdapter.getData();
                // Collects every selected child; selectName serves only as a non-empty test, and
                // selectData keeps the last selected one in list order. For example, with one
                // selected item named "A", selectName is "A," and selectData is that item.
                for (TypeCate datum : data) {
                    if (datum.isSelect()){
                        selectName += datum.getScName() + ",";
                        selectData = datum;
                    }
                }
                if (TextUtils.isEmpty(selectName)){
                    Toast.makeText(mContext, "请选择类型", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("TypeCate", selectData);
                    // The caller reads the chosen item from the "TypeCate" extra.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        getType();
    }

    /**
     * Marks as selected each child whose name equals one of the initValue parts, then shows the
     * list in rvCommonList1; e.g. initValue "Tea,Cake" selects children named Tea or Cake. A null
     * list leaves the previous child list on screen.
     */
    private void initSecondView(List<TypeCate> datas){
        if (datas == null){
            return;
        }
        if (!TextUtils.isEmpty(initValue)){
            String[] split = initValue.split(",");

            for (int i = 0; i < datas.size(); i++) {
                TypeCate typeCate = datas.get(i);
                for (String s : split) {
                    // Matching is exact, so a space after a comma in initValue keeps that name
                    // from matching.
                    if (typeCate.getScName().equals(s)){
                        typeCate.setSelect(true);
                    }
                }
            }
        }

        initSelectList(rvCommonList1, datas);
    }

    /**
     * 描述：初始化要展示的数据
     */
    private void initSelectList(RecyclerView typeRecyclerView, final List<TypeCate> datas) {
        //纵向排列
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // 为adapter提供数据，并将adapter绑定到recyclerview控件上
        final CanteenSelectTypeCateAdapter adapter = new CanteenSelectTypeCateAdapter(datas);
        // Only the lower list's adapter is kept, because the done button reads selections from
        // children, never from types.
        if (typeRecyclerView == rvCommonList1){
            mAdapter = adapter;
        }
        typeRecyclerView.setAdapter(adapter);

        //绑定item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                TypeCate item = (TypeCate) baseQuickAdapter.getItem(i);
                // Clears every item in this list before marking the tapped one, so a tap leaves a
                // single selection even when initValue preselected several children.
                for (int i1 = 0; i1 < datas.size(); i1++) {
                    datas.get(i1).setSelect(false);
                }
                item.setSelect(true);
                // Passing the same list back redraws every row with the new flags.
                baseQuickAdapter.setNewData(datas);

                /**
                 * 1 为类型
                 * 2 为子分类
                 */

                if (item.getItemType() == 1){
                    // Only a type tap loads children; tapping a child just moves the selection.
                    getTypeChild(item.getId());
                }
            }
        });
    }


    /**
     * Requests the shop types, turns each into a TypeCate with itemType 1 so that taps on it load
     * children, and shows them in the top list.
     */
    private void getType() {
        showLoading();
        MerchantManageApi merchantManageApi = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call<BaseData<BaseListData<List<Type>>>> request = merchantManageApi.getShopType("v1");
        baseModel.createDataReturn(new MvpListener<BaseListData<List<Type>>>() {
            @Override
            public void onSuccess(BaseListData<List<Type>> data) {
                hideLoading();
                if (data != null && data.getList() != null){

                    List<TypeCate> list =new ArrayList<>();
                    for (int i = 0; i < data.getList().size(); i++) {
                        TypeCate typeCate = new TypeCate();
                        // The first type starts selected to match the children that are loaded for
                        // it just below.
                        if (i == 0){
                            typeCate.setSelect(true);
                        }
                        typeCate.setScName(data.getList().get(i).getTypeName());
                        typeCate.setId(data.getList().get(i).getId());
                        typeCate.setItemType(1);
                        list.add(typeCate);
                    }

                    initSelectList(rvCommonList0, list);
                    // An empty type list leaves the lower list unset, so the done button reports
                    // that nothing was chosen.
                    if (!data.getList().isEmpty()) {
                        getTypeChild(data.getList().get(0).getId());
                    }
                }
            }

            @Override
            public void onError(String e) {
                hideLoading();
                showError(e);
            }
        },request);
    }


    /**
     * Requests the subcategories of the type with the given id, tags each with itemType 2 so that
     * a tap on it triggers no further load, and hands them to initSecondView; a failure shows the
     * error and leaves the lower list as it was.
     */
    private void getTypeChild(String id) {
        showLoading();
        MerchantManageApi merchantManageApi = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call<BaseData<BaseListData<List<TypeCate>>>> request = merchantManageApi.getShopClass("v1", id);
        baseModel.createDataReturn(new MvpListener<BaseListData<List<TypeCate>>>() {
            @Override
            public void onSuccess(BaseListData<List<TypeCate>> data) {
                hideLoading();
                if (data != null && data.getList() != null){
                    for (int i = 0; i < data.getList().size(); i++) {
                        data.getList().get(i).setItemType(2);
                    }
                    initSecondView(data.getList());
                }
            }

            @Override
            public void onError(String e) {
                hideLoading();
                showError(e);
            }
        },request);
    }

}
