/*
 * Shows one of three panes at a time: the list of the guide's records, an empty form to add a
 * record, and a filled form to change or delete the tapped record. onCreate binds the views, sends
 * every click to onViewClicked and loads the list, and show() switches between the panes. Every
 * add, edit or delete goes through post(). On success, post() sets RESULT_OK, returns to the list
 * and calls getList() again, so the list is re-read from the server after each change. The field
 * modified holds the record last tapped, and the edit and delete calls take its id from it. kind()
 * and api() build every server path, so overriding them changes all four calls at once.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import java.util.Calendar;
import java.util.Locale;

import cz.msebera.android.httpclient.Header;
import es.dmoral.toasty.Toasty;

/**
 * A car shop guide's schooling: the list of their schools (/b5/B5A/getEducation), a form to add one
 * (addEducation) and one to change or delete the one tapped (editEducation, delEducation). Each
 * change returns RESULT_OK, so that the guide's page shows the section as filled.
 * {@link ShopGuideWorkActivity} keeps the guide's jobs the same way.
 */
public class ShopGuideEducationActivity extends BaseActivity {

    /**
     * Fields ending in 1 are the modify pane's inputs and the unsuffixed inputs belong to the add
     * pane, so the two forms never share text.
     */
    public ImageView leftIcon;
    public TextView tvTitle;
    public TextView tvListAdd;
    public RecyclerView recyclerView;
    public RelativeLayout rlList;
    public EditText etUniversityName;
    public EditText etEducationName;
    public TextView tvMajor;
    public RelativeLayout llMajor;
    public TextView tvStartTime;
    public RelativeLayout llStartTime;
    public TextView tvEndTime;
    public RelativeLayout llEndTime;
    public TextView tvAddSave;
    public RelativeLayout rlAdd;
    public EditText etUniversityName1;
    public EditText etEducationName1;
    public TextView tvMajor1;
    public RelativeLayout llMajor1;
    public TextView tvStartTime1;
    public RelativeLayout llStartTime1;
    public TextView tvEndTime1;
    public RelativeLayout llEndTime1;
    public TextView tvModifyDelete;
    public TextView tvModifySave;
    public RelativeLayout rlModify;

    /**
     * Holds the records from the last successful getList(); setNewData replaces them all at once.
     */
    private final RecordAdapter adapter = new RecordAdapter();
    /**
     * The record last tapped in the list, set in onItemClick; edit and delete read its id from
     * here.
     */
    private Record modified;

    /** The name of the records in the server's calls ("Education" or "Work"). */
    protected String kind() {
        return "Education";
    }

    /** The server path of a call: "getEducation" is /b5/B5A/getEducation here. */
    protected String api(String path) {
        // With kind() this also gives /b5/B5A/addEducation, editEducation and delEducation.
        return "/b5/B5A/" + path;
    }

    /**
     * Text for the title bar, set once in onCreate.
     */
    protected String title() {
        return "教育经历";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_education);
        leftIcon = findViewById(R.id.left_icon);
        tvTitle = findViewById(R.id.tv_title);
        tvListAdd = findViewById(R.id.tv_list_add);
        recyclerView = findViewById(R.id.recycler_view);
        rlList = findViewById(R.id.rl_list);
        etUniversityName = findViewById(R.id.et_university_name);
        etEducationName = findViewById(R.id.et_education_name);
        tvMajor = findViewById(R.id.tv_major);
        llMajor = findViewById(R.id.ll_major);
        tvStartTime = findViewById(R.id.tv_start_time);
        llStartTime = findViewById(R.id.ll_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        llEndTime = findViewById(R.id.ll_end_time);
        tvAddSave = findViewById(R.id.tv_add_save);
        rlAdd = findViewById(R.id.rl_add);
        etUniversityName1 = findViewById(R.id.et_university_name_1);
        etEducationName1 = findViewById(R.id.et_education_name_1);
        tvMajor1 = findViewById(R.id.tv_major_1);
        llMajor1 = findViewById(R.id.ll_major_1);
        tvStartTime1 = findViewById(R.id.tv_start_time_1);
        llStartTime1 = findViewById(R.id.ll_start_time_1);
        tvEndTime1 = findViewById(R.id.tv_end_time_1);
        llEndTime1 = findViewById(R.id.ll_end_time_1);
        tvModifyDelete = findViewById(R.id.tv_modify_delete);
        tvModifySave = findViewById(R.id.tv_modify_save);
        rlModify = findViewById(R.id.rl_modify);
        // The nine clickable views share one listener that forwards to onViewClicked, which acts
        // on the view's id.
        for (View view : new View[]{leftIcon, tvListAdd, llStartTime, llEndTime, tvAddSave, llStartTime1,
                llEndTime1, tvModifyDelete, tvModifySave}) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            });
        }
        tvTitle.setText(title());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Copies the tapped record into the modify pane's inputs; the dates show as the
                // server sent them until pickDate overwrites them in its year-month form.
                modified = adapter.getData().get(position);
                etUniversityName1.setText(modified.getName());
                etEducationName1.setText(modified.getTitle());
                tvStartTime1.setText(modified.getStart_time());
                tvEndTime1.setText(modified.getEnd_time());
                show(rlModify);
            }
        });
        // Starts on the list pane and asks the server for the records; the list stays empty until
        // the reply arrives.
        show(rlList);
        getList();
    }

    /**
     * Makes exactly one of the three panes visible by comparing identity with pane; passing any
     * other view hides all three.
     */
    private void show(View pane) {
        rlList.setVisibility(pane == rlList ? View.VISIBLE : View.GONE);
        rlAdd.setVisibility(pane == rlAdd ? View.VISIBLE : View.GONE);
        rlModify.setVisibility(pane == rlModify ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                // Back first steps out of a form to the list; only on the list pane does it close
                // the screen.
                if (rlList.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    show(rlList);
                }
                break;
            case R.id.tv_list_add:
                // Clears the add form each time it opens, so text from an earlier unsaved entry
                // does not reappear.
                etUniversityName.setText("");
                etEducationName.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                show(rlAdd);
                break;
            case R.id.ll_start_time:
                pickDate(tvStartTime);
                break;
            case R.id.ll_end_time:
                pickDate(tvEndTime);
                break;
            case R.id.ll_start_time_1:
                pickDate(tvStartTime1);
                break;
            case R.id.ll_end_time_1:
                pickDate(tvEndTime1);
                break;
            case R.id.tv_add_save:
                // Adding sends no id; editing sends the tapped record's id so the server knows
                // which record to replace.
                save("add", null, etUniversityName, etEducationName, tvStartTime, tvEndTime);
                break;
            case R.id.tv_modify_save:
                save("edit", modified.getId(), etUniversityName1, etEducationName1, tvStartTime1, tvEndTime1);
                break;
            case R.id.tv_modify_delete:
                // Delete needs only the user and the record id; post() then reloads the list as it
                // does for a save.
                RequestParams params = new RequestParams();
                params.put("server_id", ResearchCommon.getUserId(mContext));
                params.put("id", modified.getId());
                post(api("del" + kind()), params);
                break;
        }
    }

    private void pickDate(final TextView target) {
        // The dialog opens on today's date, not on the date already in the field.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker counts months from 0, hence month + 1, and only the year and month
                // are kept: picking 5 March 2021 gives month 2 and writes 2021-03.
                target.setText(String.format(Locale.CHINA, "%d-%02d", year, month + 1));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void save(String action, String id, EditText name, EditText title, TextView start, TextView end) {
        // Name, start and end must be filled. The name is trimmed first, so spaces alone count as
        // empty; the title is sent even when it is empty.
        if (TextUtils.isEmpty(name.getText().toString().trim()) || TextUtils.isEmpty(start.getText())
                || TextUtils.isEmpty(end.getText())) {
            Toasty.normal(mContext, "请填写完整信息").show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        // id is null for add, so only edit sends it.
        if (id != null) {
            params.put("id", id);
        }
        params.put("name", name.getText().toString().trim());
        params.put("title", title.getText().toString().trim());
        // The dates go as they are shown: in the yyyy-MM form that pickDate writes, or in the
        // server's own form if the user left them unchanged.
        params.put("start_time", start.getText().toString());
        params.put("end_time", end.getText().toString());
        // action is add or edit, which gives addEducation or editEducation.
        post(api(action + kind()), params);
    }

    /** Sends a change; once the server takes it, the list is read again. */
    private void post(String path, RequestParams params) {
        // The progress dialog covers the request from start to finish, whatever the outcome.
        SpiderAsyncHttpClient.post(path, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // The server's message is shown both on success and on refusal; only a success
                // leaves the form.
                Toasty.normal(mContext, response.getMsg()).show();
                if (response.ok()) {
                    // RESULT_OK is set on each success but the screen stays open; the caller
                    // receives it when the user goes back.
                    setResult(Activity.RESULT_OK);
                    show(rlList);
                    getList();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toasty.error(mContext, getString(R.string.network_error)).show();
            }
        });
    }

    private void getList() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        // Read without a progress dialog; if a reply carries no data, the adapter keeps its old
        // rows.
        SpiderAsyncHttpClient.post(api("get" + kind()), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // Replaces all rows with the reply's array parsed as Record.
                    adapter.setNewData(response.getResponseArray(Record.class));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toasty.error(mContext, getString(R.string.network_error)).show();
            }
        });
    }

    /**
     * One row per record: name and title in one view, the period as start ~ end in another.
     */
    private static class RecordAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {

        RecordAdapter() {
            super(R.layout.item_b5_guide_education);
        }

        @Override
        protected void convert(BaseViewHolder helper, Record item) {
            // Joined with two spaces, so name A and title B show as "A  B"; string concatenation
            // prints a missing value as null.
            helper.setText(R.id.tv_name, item.getName() + "  " + item.getTitle())
                    .setText(R.id.tv_time, item.getStart_time() + " ~ " + item.getEnd_time());
        }
    }

    /** A school or a job: its place, the degree or position, and when. */
    public static class Record {
        /**
         * Names match the params save() sends: name, title, start_time and end_time.
         */
        private String id;
        private String name;
        private String title;
        private String start_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
