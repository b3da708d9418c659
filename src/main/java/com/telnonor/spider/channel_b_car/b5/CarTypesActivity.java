/*
 * Lets the user pick a car brand, and in single mode a car model, from a server-supplied brand
 * list, and returns the choice to the calling activity through setResult. onCreate reads the
 * choiceType extra to pick single or multi mode, wires the views and listeners, then calls
 * initCarsBrand. initCarsBrand loads brands from the Utility.carBrands JSON cache or the
 * /b5/B5C/getCarBrand endpoint, tags each with a pinyin initial via filledData, sorts them and
 * hands them to MyAdapter. In single mode, tapping a brand calls getCars to fill the second list
 * through CarsAdapter, and tapping a model returns "brand model" under the "car" extra. In multi
 * mode, taps toggle brands into selectedCarBrands, and tvSure returns them joined under
 * "carBrand". The side bar scrolls the brand list to the first row of a letter section.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.adapter.BaseListAdapter;
import com.telnonor.spider.channel_b_car.Entity.CarBrand;
import com.telnonor.spider.channel_b_car.Entity.CarType;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.widget.sortlist.CharacterParser;
import com.telnonor.spider.widget.sortlist.SideBar;

import cz.msebera.android.httpclient.Header;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class CarTypesActivity extends BaseActivity {

    private ImageView leftIcon;//返回
    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private MyAdapter mAdapter;
    private CharacterParser characterParser;
    /**
     * True when tapping a brand opens its car models; false when taps toggle selections that the
     * confirm button returns.
     */
    private boolean isSingle;
    private TextView tvSure;
    private ListView carsListView;
    private CarsAdapter carAdapter;
    /**
     * Name of the brand whose models are shown, prefixed to the chosen model in the returned "car"
     * extra; set when a brand is tapped in single mode, and to the first sorted brand after a
     * network load.
     */
    private String brandName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_types);

        // When the extra is present, only the value "1" selects single mode, so any other value
        // such as "0" gives multi mode; a missing extra also means single mode.
        if(getIntent().hasExtra("choiceType")){
            String choiceType = getIntent().getStringExtra("choiceType");
            isSingle = choiceType.equals("1") ? true : false;
        }else {
            isSingle = true;
        }
        tvSure = (TextView) findViewById(R.id.tv_sure);
        // The confirm button is only needed in multi mode, where no single tap closes the screen.
        if(isSingle){
            tvSure.setVisibility(View.GONE);
        }else {
            tvSure.setVisibility(View.VISIBLE);
        }

        characterParser = CharacterParser.getInstance();
        leftIcon = (ImageView) findViewById(R.id.left_icon);
        leftIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sortListView = (ListView) findViewById(R.id.lv_weibo);
        carsListView = (ListView) findViewById(R.id.lv_cars);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        // The side bar letters are the same keys that filledData can assign, A to Z plus "#".
        sideBar.setB(sectionLetters);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(selectedCarBrands.size() > 0){
                        // The list's text form is "[a, b]", so dropping the first and last
                        // characters removes the brackets and leaves each brand's toString joined
                        // by ", ".
                        StringBuilder sb = new StringBuilder(selectedCarBrands.toString());
                        sb.deleteCharAt(0);
                        sb.deleteCharAt(sb.length()-1);
                        String carBrand = sb.toString();
                        Intent data=new Intent();
                        data.putExtra("carBrand",carBrand);
                        setResult(RESULT_OK,data);
                        finish();
                    }else {
                        Toast.makeText(mContext,"请选择",Toast.LENGTH_SHORT).show();
                    }
            }
        });
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        mAdapter = new MyAdapter(this);
        // The adapter keeps its own mode flag, set before any items arrive, so checkboxes are
        // hidden or shown from the first draw.
        mAdapter.setSingle(isSingle);
        sortListView.setAdapter(mAdapter);
        // This is called after mAdapter is attached because both branches of initCarsBrand fill
        // it.
        initCarsBrand();
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // A result of -1 means no brand starts with the touched letter, so the list stays
                // where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
                // Two seconds after each letter change, the side bar highlight and background are
                // cleared and the letter popup is hidden; each change posts its own reset.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        sideBar.setBackgroundColor(Color.parseColor("#00000000"));
                        sideBar.setChoose(-1);
                        sideBar.invalidate();
                        dialog.setVisibility(View.INVISIBLE);
                    }
                }, 2000);
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //这里要利用adapter.getItem(position)来获取当前position所对应的对象
                CarBrand carBrand = mAdapter.getItem(position);
                // Single mode does not close the screen here: it remembers the brand name and
                // loads that brand's models into the right-hand list.
                if(isSingle){
                    brandName = carBrand.getName();
                    getCars(carBrand.getId());
                }else {
                    // Selection state is kept both on the CarBrand (isSelect) and in
                    // selectedCarBrands, and the two are updated together so the checkbox drawn by
                    // getView and the list sent by tvSure agree.
                    if(carBrand.isSelect()){
                        selectedCarBrands.remove(carBrand);
                        carBrand.setSelect(false);
                    }else {
                        selectedCarBrands.add(carBrand);
                        carBrand.setSelect(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }
        });

        carAdapter = new CarsAdapter(this);
        carsListView.setAdapter(carAdapter);
        carsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parent's adapter is the carAdapter attached above.
                CarsAdapter carsAdapter = (CarsAdapter) parent.getAdapter();
                CarType carType = carsAdapter.getItem(position);
                String carName = carType.getCar_name();
                Intent data=new Intent();
                // For example, brand name "X" and model "Y" give "X Y"; brandName is whatever was
                // set last, either by a brand tap or by the first brand after loading.
                data.putExtra("car",brandName + " " + carName);
                setResult(RESULT_OK,data);
                finish();
            }
        });
    }

    /**
     * Posts brand_id to /b5/B5C/getCar. When the response reports ok data, the models list is
     * replaced with the returned CarType array; otherwise the server message is shown. The
     * progress dialog opened in onStart is closed on both success and failure.
     */
    private void getCars(String brandId){
        RequestParams requestParams = new RequestParams();
        requestParams.put("brand_id",brandId);
        SpiderAsyncHttpClient.post("/b5/B5C/getCar", requestParams, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String result, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseResult) {
                dismissProgressDialog();
                Response response = new Response(responseResult);
                if(response.okData()){
                    List<CarType> carTypes = response.getResponseArray(CarType.class);
                    carAdapter.setList(carTypes);
                }else{
                    Toast.makeText(CarTypesActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
       });
    }
    /**
     * Sorted brand list; holds the same objects that MyAdapter displays.
     */
    List<CarBrand> carBrands;

    /**
     * Uses Utility.carBrands, a JSON string shared outside this activity, as a cache. When it is
     * empty, brands are fetched and the raw list is written to it before filledData runs;
     * otherwise the list is parsed from it. Either way, filledData rewrites sort and sortName for
     * every brand and the same ordering is applied.
     */
    private void initCarsBrand() {
        if(TextUtils.isEmpty(Utility.carBrands)){
            showProgressDialog();
            SpiderAsyncHttpClient.post("/b5/B5C/getCarBrand", new RequestParams(), new TextHttpResponseHandler() {

                @Override
                public void onFailure(int statusCode, Header[] headers, String result, Throwable throwable) {
                    dismissProgressDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseResult) {
                    dismissProgressDialog();
                    Response response = new Response(responseResult);
                    if(response.okData()){
                        carBrands = response.getResponseArray(CarBrand.class);
                        Utility.carBrands = JSON.toJSONString(carBrands);
                        filledData(carBrands);
                        // Since filledData only produces "A" to "Z" or "#", equal keys tie, "#"
                        // goes after every letter, and letters compare as strings. For example, o1
                        // "#" against o2 "A" fails the first test and matches o1 equals "#",
                        // returning 1, so "#" sorts after "A"; "B" against "C" reaches compareTo
                        // and returns -1.
                        Collections.sort(carBrands, new Comparator<CarBrand>() {
                            @Override
                            public int compare(CarBrand o1, CarBrand o2) {
                                if (o1.sort.equals(o2.sort)) {
                                    return 0;
                                }
                                if (o1.sort.equals("@")
                                        || o2.sort.equals("#")) {
                                    return -1;
                                } else if (o1.sort.equals("#")
                                        || o2.sort.equals("@")) {
                                    return 1;
                                } else if (o1.sort.equals("↑")
                                        || o2.sort.equals("☆")) {
                                    return 1;
                                } else if (o1.sort.equals("☆")
                                        || o2.sort.equals("↑")) {
                                    return 2;
                                } else {
                                    return o1.sort.compareTo(o2.sort);
                                }
                            }
                        });
                        mAdapter.setList(carBrands);

                        // Loads the models of the first sorted brand so the right-hand list fills
                        // without a tap; only the network branch does this.
                        CarBrand first = carBrands.get(0);
                        brandName = first.getName();
                        getCars(first.getId());
                    }else{
                        Toast.makeText(CarTypesActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else {
            // Rebuilds the brand list from the cached JSON and writes it back re-serialized,
            // before filledData recomputes the sort keys.
            carBrands = JSON.parseArray(Utility.carBrands,CarBrand.class);
            Utility.carBrands = JSON.toJSONString(carBrands);
            filledData(carBrands);
            // Same ordering as the network branch; see the comparator there.
            Collections.sort(carBrands, new Comparator<CarBrand>() {
                @Override
                public int compare(CarBrand o1, CarBrand o2) {
                    if (o1.sort.equals(o2.sort)) {
                        return 0;
                    }
                    if (o1.sort.equals("@")
                            || o2.sort.equals("#")) {
                        return -1;
                    } else if (o1.sort.equals("#")
                            || o2.sort.equals("@")) {
                        return 1;
                    } else if (o1.sort.equals("↑")
                            || o2.sort.equals("☆")) {
                        return 1;
                    } else if (o1.sort.equals("☆")
                            || o2.sort.equals("↑")) {
                        return 2;
                    } else {
                        return o1.sort.compareTo(o2.sort);
                    }
                }
            });
            mAdapter.setList(carBrands);
        }
    }

    /**
     * Letters shown in the side bar, one for each key filledData can assign, with "#" last to
     * match the comparator placing "#" brands at the end.
     */
    private String[] sectionLetters={"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#"};

    /**
     * Reads brands from the cars_total.xml asset. Each icon element starts a new CarBrand holding
     * its text as the icon, and the next string element sets the name and adds the brand; other
     * tags are ignored. Any exception is printed, and the brands collected before it are returned.
     */
    private List<CarBrand> initCarsBrandLocal() {
        List<CarBrand> carBrands = new ArrayList<>();
        try {
            InputStream is = this.getAssets().open("cars_total.xml");
            XmlPullParser parserForXml = Xml.newPullParser();
            parserForXml.setInput(is, "UTF-8");
            int eventType = parserForXml.getEventType();
            CarBrand carBrand = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tag = null;
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        tag = parserForXml.getName();
                        if("icon".equals(tag)){
                            carBrand = new CarBrand();
                            carBrand.setIcon(parserForXml.nextText());
                        }else if("string".equals(tag)){
                            carBrand.setName(parserForXml.nextText());
                            carBrands.add(carBrand);
                        }
                        break;
                }
                // nextText leaves the parser on the element's end tag, so next() moves to the
                // following event without skipping a start tag.
                eventType = parserForXml.next();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return carBrands;
    }

    /**
     * Gives each brand a one-letter sort key: the first character of
     * characterParser.getSelling(name), upper-cased. For example, a result starting with "b" gives
     * "B", while one starting with a digit or other non-letter fails the [A-Z] test and gets "#".
     * sortName receives the same value and is used as the header text in getView.
     */
    private void filledData(List<CarBrand> date) {
        for (int i = 0; i < date.size(); i++) {
            CarBrand carBrand = date.get(i);
            String name = carBrand.getName();
            String pinyin = characterParser.getSelling(name);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                date.get(i).sort = sortString.toUpperCase();
                date.get(i).sortName = sortString.toUpperCase();
            } else {
                date.get(i).sort = "#";
                date.get(i).sortName = "#";
            }
        }
    }

    /**
     * Brands ticked in multi mode, in the order they were ticked; read only by the tvSure handler.
     */
    List<CarBrand> selectedCarBrands = new ArrayList<>();

    class MyAdapter extends BaseListAdapter<CarBrand> {

        /**
         * Brand icons are loaded centre-cropped at 40 by 40 pixels, showing the normal drawable
         * while loading and on error.
         */
        private RequestOptions optionsNormal = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.normal)
                .error(R.drawable.normal)
                .priority(Priority.NORMAL)
                .override(40,40);
        private boolean isSingle;
        public void setSingle(boolean single) {
            isSingle = single;
        }
        public MyAdapter(Context context) {
            super(context);
        }

        /**
         * Returns the char code of the brand's first sort character, for example 66 for "B", or 0
         * when sort is null or empty; getView passes this to getPositionForSection.
         */
        public int getSectionForPosition(int position) {
            if(mList.get(position) != null && mList.get(position).sort != null
                    && !mList.get(position).sort.equals(""))
                return mList.get(position).sort.charAt(0);
            return 0;
        }

        /*
         * 根据分类首字母的Char ascii值获取其第一次出现的位置
         */
        public int getPositionForSection(int section) {
            // Scans from the top, so on the sorted list it finds the first row of the section. For
            // example, with keys A, A, B, section 66 returns 2, and a letter no brand has returns
            // -1.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = mList.get(i).sort;
                if(TextUtils.isEmpty(sortStr)){
                    continue;
                }
                if(TextUtils.isEmpty(sortStr.toUpperCase())){
                    continue;
                }
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_car_brand, null);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.mGroupNameView = (TextView) convertView.findViewById(R.id.sortKey);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CarBrand carBrand = mList.get(position);
            int section = getSectionForPosition(position);//得到分类的位置
            // Only the first row of each section shows the letter header. With keys A, A, B, row 1
            // has section 65, whose first row is 0, so its header is hidden; row 2 is the first
            // "B" and shows it. A first row with an empty sortName still hides the header.
            if (position == getPositionForSection(section)) {//如果当前分类位置和当前位置相同则是同一个分类
                viewHolder.mGroupNameView.setVisibility(View.VISIBLE);
                if(carBrand.sortName == null || carBrand.sortName.equals("")){
                    viewHolder.mGroupNameView.setVisibility(View.GONE);
                }else {
                    viewHolder.mGroupNameView.setText(carBrand.sortName);//设置分类的名字
                }
            } else {
                viewHolder.mGroupNameView.setVisibility(View.GONE);//不设置
            }
            Glide.with(mContext).load(carBrand.getIcon())
                    .apply(optionsNormal)
                    .into(viewHolder.icon);
            viewHolder.name.setText(carBrand.getName());
            // Visibility and checked state are set on every bind because recycled rows keep the
            // previous row's state; the checked state comes from isSelect.
            if(isSingle){
                viewHolder.checkBox.setVisibility(View.GONE);
            }else {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.checkBox.setChecked(carBrand.isSelect());
            }

            return convertView;
        }

        /**
         * Maps a file name to a mipmap resource id by dropping everything from the last dot, so
         * "x.png" looks up "x"; an unknown name, for which getIdentifier returns 0, falls back to
         * default_bg.
         */
        private int getIcon(String icon){
            String iconPicName = icon.substring(0,icon.lastIndexOf("."));
            int iconResId = mContext.getResources().getIdentifier(iconPicName, "mipmap", mContext.getPackageName());
            return iconResId == 0 ? R.drawable.default_bg : iconResId;
        }

        class ViewHolder {
            CheckBox checkBox;
            ImageView icon;
            TextView name;
            TextView mGroupNameView;
        }
    }

    /**
     * Shows each CarType's car_name in the platform's one-line list layout, reusing row views
     * through a holder.
     */
    class CarsAdapter extends BaseListAdapter<CarType> {

        public CarsAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder1 holder;
            if (convertView == null) {
                holder = new ViewHolder1();
                convertView = mInflater.inflate(android.R.layout.simple_list_item_1, null);
                holder.name = (TextView) convertView.findViewById(android.R.id.text1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder1) convertView.getTag();
            }
            CarType carType = mList.get(position);
            holder.name.setText(carType.getCar_name());
            return convertView;
        }

        class ViewHolder1 {
            TextView name;
        }
    }

}
