/*
 * Shows the details of one reported clue, chosen by the "taskId" intent extra, and lets the
 * current user submit review decisions on it. onCreate starts a background MyThread that fetches
 * the details. The result comes back through myMyHandler on the main thread, which fills the
 * views, builds reviewsList and reviewTypes, and starts one more thread each for image, video and
 * audio downloads, and each of those appends entries to resList for the grid. The review buttons
 * open dialogs that start a FLAG_REVIEW thread, and the handler then updates the two review
 * stages. Worker threads only make network calls and post messages; resList, reviewsList,
 * reviewTypes and userId are read and changed only on the main thread, in the handler and the
 * listeners.
 */
package com.evdatro.tjsecurity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisatro.smarty.adapter.ImgAdapter;
import com.prisatro.smarty.entity.ClueDetailsResponse;
import com.prisatro.smarty.entity.CollectionShow;
import com.prisatro.smarty.entity.ReviewInfo;
import com.prisatro.smarty.entity.ShowImageDownload;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;
import com.prisatro.smarty.utils.Utils;
import com.prisatro.smarty.view.DialogAudioPlay;
import com.prisatro.smarty.view.DialogLoading;
import com.prisatro.smarty.view.MediaManager;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CollectionDetailActivity extends AppCompatActivity {
    /**
     * Message.what codes. Each MyThread carries one, run() picks its HTTP call by it, and
     * handleMessage switches on the same value to find the bundle key and the view update, so the
     * five values must stay distinct.
     */
    public static final int FLAG_COLLECTION_DETAIL=0x2001;
    public static final int FLAG_COLLECTION_IMG=0x2002;
    public static final int FLAG_COLLECTION_AUD=0x2003;
    public static final int FLAG_COLLECTION_VED=0x2004;
    public static final int FLAG_REVIEW=0x2005;


    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until bind runs, which is why
     * initData is called after it.
     */
    @BindView(R.id.collection_detail_title)
    TextView collection_detail_title;
    @BindView(R.id.collection_detail_id)
    TextView collection_detail_id;
    @BindView(R.id.collection_detail_type)
    TextView collection_detail_type;
    @BindView(R.id.clue_submit_person_arrow)
    ImageView clue_submit_person_arrow;
    @BindView(R.id.clue_submit_person)
    LinearLayout clue_submit_person;
    @BindView(R.id.collection_detail_user)
    TextView collection_detail_user;
    @BindView(R.id.collection_detail_user_btn)
    LinearLayout collection_detail_user_btn;
    @BindView(R.id.collection_detail_address)
    TextView collection_detail_address;
    @BindView(R.id.collection_detail_time)
    TextView collection_detail_time;
    @BindView(R.id.collection_detail_content)
    TextView collection_detail_content;
    @BindView(R.id.collection_detail_show_img)
    LinearLayout collection_detail_show_img;
    @BindView(R.id.collection_detail_show_img_gridView)
    GridView collection_detail_show_img_gridView;
    @BindView(R.id.shenhe_type_name)
    TextView shenhe_type_name;
    @BindView(R.id.shenhe_type_btn)
    TextView shenhe_type_btn;
    @BindView(R.id.shenhe_type_name2)
    TextView shenhe_type_name2;
    @BindView(R.id.shenhe_type_btn2)
    TextView shenhe_type_btn2;
    @BindView(R.id.clue_submit_police)
    LinearLayout clue_submit_police;
    @BindView(R.id.clue_submit_police_img)
    ImageView clue_submit_police_img;
    @BindView(R.id.clue_submit_police_arrow)
    ImageView clue_submit_police_arrow;
    @BindView(R.id.clue_submit_police2)
    LinearLayout clue_submit_police2;
    @BindView(R.id.clue_submit_police2_img)
    ImageView clue_submit_police2_img;
    @BindView(R.id.accepted)
    ImageView accepted;
    @BindView(R.id.no_accepted)
    ImageView no_accepted;
    @BindView(R.id.accepted2)
    ImageView accepted2;
    @BindView(R.id.no_accepted2)
    ImageView no_accepted2;

    /**
     * Adapter built over the resList instance; the handler appends to that same list and then
     * calls notifyDataSetChanged, so the list must never be replaced by a new object.
     */
    ImgAdapter imgAdapter;//适配器

    /**
     * Read from the "taskId" intent extra and sent with both the detail request and every review
     * request.
     */
    private String taskId;//收缴编号
    /**
     * Set only when the detail response has status 1. The reporter button's click listener is
     * attached at the same moment, so the button does nothing before the details have loaded.
     */
    private String userId;//上报人编号
    /**
     * Copied once from StaticValue.token at creation; a later change to StaticValue.token is not
     * seen by requests from this screen.
     */
    private String token;

    /**
     * Created in onCreate on the main thread, so the no-argument Handler constructor binds it to
     * the main looper and every worker result is handled there.
     */
    private MyHandler myMyHandler;
    /**
     * Shown when a review is submitted and dismissed when the FLAG_REVIEW message arrives, whether
     * the request succeeded or not.
     */
    private DialogLoading loading;

    /**
     * Media entries for the grid. Type "1" is an image, "2" a video and "3" an audio clip, as set
     * in the handler and tested in itemListener. The three downloads run on separate threads, so
     * the order of the groups follows which download finishes first.
     */
    private List<CollectionShow> resList=new ArrayList<>();//影像资料绑定数据源

    /**
     * Review actions the current user may submit, from the detail response; a null value is
     * replaced with an empty array. They decide which review buttons are shown and which buttons
     * each dialog offers.
     */
    private String[] reviewTypes;//审核类型集合
    /**
     * Reviews from the detail response, plus each successful submission made on this screen; the
     * result icons look up their message here by review type.
     */
    private List<ReviewInfo> reviewsList=new ArrayList<>();//审核信息集合


    /**
     * Order matters: the views must be bound before initData uses the grid, and loading must exist
     * before any review click can start a request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_detail);
        ButterKnife.bind(this);
        myMyHandler = new MyHandler();
        taskId=getIntent().getStringExtra("taskId");
        token= StaticValue.token;
        initData();
        loading=new DialogLoading(this,"正在提交...");
        //开启任务线程，获取从前台传递过来的收缴编号，在子线程中进行网络访问
        new Thread(new MyThread(taskId,token,FLAG_COLLECTION_DETAIL)).start();
    }

    /**
     * Connects the grid to resList and to itemListener. The list is still empty at this point and
     * fills as the downloads report back.
     */
    private void initData(){//绑定资源数据
        imgAdapter =new ImgAdapter(CollectionDetailActivity.this, resList);
        collection_detail_show_img_gridView.setAdapter(imgAdapter);//配置适配器
        collection_detail_show_img_gridView.setOnItemClickListener(itemListener);//监听
    }

    /**
     * Shows the first-stage result text in place of its button, then reveals the second stage with
     * its button visible but with its click listener removed, so that button does nothing.
     */
    public void changeStatus(String str){//审核出结果后，显示结果文字
        shenhe_type_name.setVisibility(View.VISIBLE);
        shenhe_type_name.setText(str);
        shenhe_type_btn.setVisibility(View.GONE);
        clue_submit_police_arrow.setVisibility(View.VISIBLE);
        clue_submit_police2.setVisibility(View.VISIBLE);
        shenhe_type_btn2.setVisibility(View.VISIBLE);
        shenhe_type_name2.setVisibility(View.GONE);
        shenhe_type_btn2.setOnClickListener(null);
    }

    /**
     * Closes the activity. The View parameter matches the signature Android uses for click
     * handlers declared in a layout.
     */
    public void finish_bak(View view) {
        finish();
    }

    /**
     * Runs on the main thread. Each case reads the bundle key that MyThread.run stored for the
     * same flag, so a key change must be made on both sides.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle=msg.getData();
            switch (msg.what) {
                case FLAG_COLLECTION_DETAIL://收缴数据详情
                    //根据收缴编号，获取收缴相关信息
                    ClueDetailsResponse clueDetailsResponse=(ClueDetailsResponse) bundle.getSerializable("clueDetailsResponse");
                    // Status 1 is the success case; any other status only shows the server's
                    // message in a toast and leaves the page empty.
                    if(clueDetailsResponse.getStatus()==1){
                        // String concatenation turns the id into a string. An empty result makes
                        // the reporter button show a toast instead of opening the profile.
                        userId=""+clueDetailsResponse.getUserId();
                        collection_detail_user_btn.setOnClickListener(listener);
                        collection_detail_id.setText(""+clueDetailsResponse.getClueId());
                        collection_detail_type.setText(clueDetailsResponse.getClueType());
                        collection_detail_user.setText(clueDetailsResponse.getRealName());
                        collection_detail_address.setText(clueDetailsResponse.getLocation());

                        // The submit time goes through Utils.formatDateUTC0To8; if it cannot be
                        // parsed, the field is left blank instead of failing.
                        try {
                            collection_detail_time.setText(Utils.formatDateUTC0To8(clueDetailsResponse.getSubmitTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                            collection_detail_time.setText("");
                        }

                        collection_detail_content.setText(clueDetailsResponse.getDescription());
                        // The null check means later code can always call reviewTypes.length and
                        // Utils.isHave without a null test.
                        reviewTypes=clueDetailsResponse.getReviewTypes();
                            if(reviewTypes==null)
                            reviewTypes=new String[0];
                        // Copies the existing reviews into reviewsList. Only one detail request is
                        // started, in onCreate, so this runs once.
                        if(clueDetailsResponse.getReviews()!=null){
                            for(int i=0;i<clueDetailsResponse.getReviews().size();i++){
                                reviewsList.add(clueDetailsResponse.getReviews().get(i));
                            }
                        }
                        // Stage one shows approve or reject, stage two shows accept or finish.
                        // Each matching block sets a label, an icon and an image tag, and the
                        // click listener later uses that tag to find the review message. If both
                        // approve and reject are present, the reject block runs later, so its text
                        // and tag win while both icons stay visible.
                        if(clueDetailsResponse.getReviews()!=null&&clueDetailsResponse.getReviews().size()>0){
                            // A single "submit" review means nothing has been reviewed yet, so the
                            // arrow toward stage one is hidden.
                            if(clueDetailsResponse.getReviews().size()==1&&Utils.isHave(clueDetailsResponse.getReviews(), "submit"))
                                clue_submit_person_arrow.setVisibility(View.GONE);
                            if(Utils.isHave(clueDetailsResponse.getReviews(), "approve")){
                                clue_submit_person_arrow.setVisibility(View.VISIBLE);
                                clue_submit_police.setVisibility(View.VISIBLE);
                                shenhe_type_name.setVisibility(View.VISIBLE);
                                accepted.setVisibility(View.VISIBLE);
                                shenhe_type_name.setText("审核通过");
                                clue_submit_police_img.setTag("approve");
                                clue_submit_police_img.setOnClickListener(listener);
                            }
                            if(Utils.isHave(clueDetailsResponse.getReviews(), "reject")){
                                clue_submit_person_arrow.setVisibility(View.VISIBLE);
                                clue_submit_police.setVisibility(View.VISIBLE);
                                shenhe_type_name.setVisibility(View.VISIBLE);
                                no_accepted.setVisibility(View.VISIBLE);
                                shenhe_type_name.setText("审核不通过");
                                clue_submit_police_img.setTag("reject");
                                clue_submit_police_img.setOnClickListener(listener);
                            }
                            if(Utils.isHave(clueDetailsResponse.getReviews(), "accept")){
                                clue_submit_police_arrow.setVisibility(View.VISIBLE);
                                clue_submit_police2.setVisibility(View.VISIBLE);
                                shenhe_type_name2.setVisibility(View.VISIBLE);
                                shenhe_type_name2.setText("采纳");
                                accepted2.setVisibility(View.VISIBLE);
                                clue_submit_police2_img.setTag("accept");
                                clue_submit_police2_img.setOnClickListener(listener);
                            }
                            if(Utils.isHave(clueDetailsResponse.getReviews(), "finish")){
                                clue_submit_police_arrow.setVisibility(View.VISIBLE);
                                clue_submit_police2.setVisibility(View.VISIBLE);
                                shenhe_type_name2.setVisibility(View.VISIBLE);
                                shenhe_type_name2.setText("已处理");
                                no_accepted2.setVisibility(View.VISIBLE);
                                clue_submit_police2_img.setTag("finish");
                                clue_submit_police2_img.setOnClickListener(listener);
                            }
                        }
                        else {
                            // With no reviews at all, the arrow toward the first review stage is
                            // hidden.
                            clue_submit_person_arrow.setVisibility(View.GONE);
                        }

                        //最后根据审核类型设置相关显示
                        if(Utils.isHave(reviewTypes, "approve")||Utils.isHave(reviewTypes, "reject")){
                            clue_submit_person_arrow.setVisibility(View.VISIBLE);
                            clue_submit_police.setVisibility(View.VISIBLE);
                            shenhe_type_btn.setVisibility(View.VISIBLE);
                            shenhe_type_btn.setOnClickListener(listener);
                            shenhe_type_name.setVisibility(View.GONE);
                        }
                        // Same rule for stage two. The label and the accepted icon are hidden and
                        // the button takes their place.
                        if(Utils.isHave(reviewTypes, "accept")||Utils.isHave(reviewTypes, "finish")){
                            clue_submit_police_arrow.setVisibility(View.VISIBLE);
                            clue_submit_police2.setVisibility(View.VISIBLE);
                            shenhe_type_name2.setVisibility(View.GONE);
                            accepted2.setVisibility(View.GONE);
                            shenhe_type_btn2.setVisibility(View.VISIBLE);
                            shenhe_type_btn2.setOnClickListener(listener);
                        }

                        //图片资源
                        if(clueDetailsResponse.getImageResources()!=null&&clueDetailsResponse.getImageResources().length>0){
                            List<String> resourceIds=new ArrayList<>();
                            for (int i=0;i<clueDetailsResponse.getImageResources().length;i++){
                                resourceIds.add(clueDetailsResponse.getImageResources()[i]);
                            }
                            new Thread(new MyThread(FLAG_COLLECTION_IMG,resourceIds)).start();
                        }
                        //视频资源
                        if(clueDetailsResponse.getVideoResources()!=null&&clueDetailsResponse.getVideoResources().length>0){
                            List<String> resourceIds=new ArrayList<>();
                            for (int i=0;i<clueDetailsResponse.getVideoResources().length;i++){
                                resourceIds.add(clueDetailsResponse.getVideoResources()[i]);
                            }
                            new Thread(new MyThread(FLAG_COLLECTION_VED,resourceIds)).start();
                        }
                        //音频资源
                        if(clueDetailsResponse.getVoiceResources()!=null&&clueDetailsResponse.getVoiceResources().length>0){
                            List<String> resourceIds=new ArrayList<>();
                            for (int i=0;i<clueDetailsResponse.getVoiceResources().length;i++){
                                resourceIds.add(clueDetailsResponse.getVoiceResources()[i]);
                            }
                            new Thread(new MyThread(FLAG_COLLECTION_AUD,resourceIds)).start();
                        }
                    }else {
                        Toast.makeText(getApplicationContext(), clueDetailsResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // The image download returns objects holding local paths. Each path becomes a type
                // "1" entry, and the media section is made visible.
                case FLAG_COLLECTION_IMG://收缴数据的图片
                    List<ShowImageDownload> imgBitmapList=(List<ShowImageDownload>) bundle.getSerializable("imgBitmapList");
                    collection_detail_show_img.setVisibility(View.VISIBLE);
                    for (int i=0;i<imgBitmapList.size();i++){
                        CollectionShow ctmp=new CollectionShow();
                        ctmp.setType("1");
                        ctmp.setUrlStr(imgBitmapList.get(i).getPath());
                        resList.add(ctmp);
                    }
                    //更新图片信息源
                    imgAdapter.notifyDataSetChanged();
                    break;
                // Audio paths become type "3" entries that keep only the path, which
                // MediaManager.playSound receives when the entry is tapped.
                case FLAG_COLLECTION_AUD://收缴数据的音频
                    List<String> audioPathList=(List<String>) bundle.getSerializable("audioPathList");
                    collection_detail_show_img.setVisibility(View.VISIBLE);
                    for (int i=0;i<audioPathList.size();i++){
                        CollectionShow ctmp=new CollectionShow();
                        ctmp.setType("3");
                        ctmp.setUrlStr(audioPathList.get(i));
                        resList.add(ctmp);
                    }
                    imgAdapter.notifyDataSetChanged();
                    break;
                // For each video, the thumbnail is built here on the main thread from the
                // downloaded local path: a 60×60 image from the MICRO_KIND frame. The same path is
                // also stored as a Uri for playback.
                case FLAG_COLLECTION_VED://收缴数据的视频
                    List<String> vediopathList=(List<String>) bundle.getSerializable("vediopathList");
                    collection_detail_show_img.setVisibility(View.VISIBLE);
                    for (int i=0;i<vediopathList.size();i++){
                        Bitmap miniThumb= getVideoThumbnail(vediopathList.get(i), 60, 60, MediaStore.Video.Thumbnails.MICRO_KIND);

                        CollectionShow ctmp=new CollectionShow();
                        ctmp.setType("2");
                        ctmp.setBm(miniThumb);
                        ctmp.setUrlStr(vediopathList.get(i));
                        ctmp.setUriVeidio(Uri.parse(vediopathList.get(i)));
                        resList.add(ctmp);
                    }
                    imgAdapter.notifyDataSetChanged();
                    break;
                // Result of a review submission, started from one of the review dialogs.
                case FLAG_REVIEW:
                    //根据审核按钮所对返回类型动态改变页面显示
                    loading.dimissDialog();//点击提交被审核类型后直接显示加载页面，这里请求结束则加载页面自动消失
                    ReviewInfo reviewInfoTmp = (ReviewInfo) bundle.getSerializable("reviewInfo");//点击审核类型提交后返回的审核信息
                    if (reviewInfoTmp.getStatus() == 1) {
                        // Appended so that tapping the result icon right away finds the message
                        // just submitted.
                        reviewsList.add(reviewInfoTmp);
                        // Each type updates only its own stage: label text, icon, and the tag used
                        // to look up the message. A type outside these four is still added to
                        // reviewsList but changes nothing on screen.
                        switch (reviewInfoTmp.getType()) {
                            case "approve":
                                shenhe_type_name.setVisibility(View.VISIBLE);
                                shenhe_type_name.setText("同意");
                                shenhe_type_btn.setVisibility(View.GONE);
                                accepted.setVisibility(View.VISIBLE);
                                clue_submit_police_img.setTag("approve");
                                clue_submit_police_img.setOnClickListener(listener);
                                break;
                            case "reject":
                                shenhe_type_name.setVisibility(View.VISIBLE);
                                shenhe_type_name.setText("不同意");
                                shenhe_type_btn.setVisibility(View.GONE);
                                no_accepted.setVisibility(View.VISIBLE);
                                clue_submit_police_img.setTag("reject");
                                clue_submit_police_img.setOnClickListener(listener);
                                break;
                            case "accept":
                                shenhe_type_name2.setVisibility(View.VISIBLE);
                                shenhe_type_name2.setText("采纳");
                                shenhe_type_btn2.setVisibility(View.GONE);
                                accepted2.setVisibility(View.VISIBLE);
                                clue_submit_police2_img.setTag("accept");
                                clue_submit_police2_img.setOnClickListener(listener);
                                break;
                            case "finish":
                                shenhe_type_name2.setVisibility(View.VISIBLE);
                                shenhe_type_name2.setText("已处理");
                                shenhe_type_btn2.setVisibility(View.GONE);
                                no_accepted2.setVisibility(View.VISIBLE);
                                clue_submit_police2_img.setTag("finish");
                                clue_submit_police2_img.setOnClickListener(listener);
                                break;
                        }
                    }else {
                        Toast.makeText(CollectionDetailActivity.this,"审批请求失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
        //获取缩略图
        private Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
            // 获取视频的缩略图
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
            if (bitmap == null) {
                return null;
            }
            System.out.println("w" + bitmap.getWidth());
            System.out.println("h" + bitmap.getHeight());
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            return bitmap;
        }
    }

    //影像资料中item各种点击事件
    private AdapterView.OnItemClickListener itemListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            CollectionShow csTmp=resList.get(position);
            // Images open ImageShowActivity with the path, plus the tapped cell's on-screen
            // position and size. overridePendingTransition(0, 0) turns off the default transition
            // animation.
            if(csTmp.getType().equals("1")){
                Intent intent = new Intent(CollectionDetailActivity.this, ImageShowActivity.class);
                intent.putExtra("images",resList.get(position).getUrlStr());
                intent.putExtra("type","2");
                int[] location=new int[2];
                view.getLocationOnScreen(location);
                intent.putExtra("locationX",location[0]);
                intent.putExtra("locationY",location[1]);
                intent.putExtra("width",view.getWidth());
                intent.putExtra("height",view.getHeight());
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            else if (csTmp.getType().equals("2")){
                // Videos open PlayVedioActivity with the Uri string stored when the thumbnail was
                // built.
                Intent intent = new Intent(CollectionDetailActivity.this,PlayVedioActivity.class);
                intent.putExtra("vedioStr",csTmp.getUriVeidio().toString());
                intent.putExtra("type","2");
                startActivity(intent);
            }
            else if(csTmp.getType().equals("3")){
                // For audio, a dialog is shown while MediaManager plays the path. sPlay is final
                // so the completion callback can capture it and close the dialog when playback
                // ends.
                final DialogAudioPlay sPlay=new DialogAudioPlay(CollectionDetailActivity.this);
                sPlay.showAudioPlayDialog();
                MediaManager.playSound(csTmp.getUrlStr(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        sPlay.dimissDialog();
                    }
                });
            }
        }
    };

    /**
     * One listener shared by every clickable view on the page; it dispatches on the view id. Some
     * of these views only receive it once the detail response has arrived.
     */
    private View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.collection_detail_user_btn:
                    // userId is set together with this button's listener, so a click here always
                    // happens after the details loaded.
                    if(!userId.equals("")){
                        Intent intent = new Intent(CollectionDetailActivity.this, UserInfoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", userId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    else {
                        Toast.makeText(CollectionDetailActivity.this,"上报人编号为空！不能进行浏览！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.clue_submit_police_img://审核结果1，显示后台返回的审批理由
                    // The tag was set by the handler to a review type. The loop shows the message
                    // of the first review with that type and then stops; an empty or null message
                    // gives a toast instead.
                    String tagStr=clue_submit_police_img.getTag().toString();
                    for (int i=0;i<reviewsList.size();i++){
                        if(reviewsList.get(i).getType().equals(tagStr)){
                            if(reviewsList.get(i).getMessage()!=null&&!reviewsList.get(i).getMessage().equals("")){
                                AlertDialog.Builder builder = new AlertDialog.Builder(CollectionDetailActivity.this);
                                builder.setTitle("审批信息")
                                        .setMessage(reviewsList.get(i).getMessage())
                                        .setNegativeButton("关闭",null);
                                builder.show();
                            }else {
                                Toast.makeText(CollectionDetailActivity.this,"无备注信息", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }
                    }
                    break;
                case R.id.shenhe_type_btn://审核类型button1
                    // The dialog offers only the actions listed in reviewTypes: "reject" as the
                    // neutral button and "approve" as the positive one. With neither, a toast is
                    // shown. The typed text is sent as the review message.
                    if(reviewTypes.length>0&&(Utils.isHave(reviewTypes, "reject")||Utils.isHave(reviewTypes, "approve"))){
                        final EditText inputServer = new EditText(CollectionDetailActivity.this);
                        AlertDialog.Builder builder = new AlertDialog.Builder(CollectionDetailActivity.this);
                        builder.setTitle("审批").setView(inputServer).setNegativeButton("取消", null);
                        if(Utils.isHave(reviewTypes, "reject"))
                            builder.setNeutralButton("不同意", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String tmpMsg=inputServer.getText().toString();
                                    // The loading dialog is shown before the request thread
                                    // starts; the FLAG_REVIEW case in the handler closes it.
                                    loading.showLoadingDialog();//显示加载页面
                                    new Thread(new MyThread(taskId,"reject",tmpMsg,token,FLAG_REVIEW)).start();//开启审核请求线程
                                }
                            });
                        if(Utils.isHave(reviewTypes, "approve"))
                            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    String tmpMsg=inputServer.getText().toString();
                                    loading.showLoadingDialog();
                                    new Thread(new MyThread(taskId,"approve",tmpMsg,token,FLAG_REVIEW)).start();
                                }
                            });

                        builder.show();
                    }else {
                        Toast.makeText(CollectionDetailActivity.this, "无权限操作", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.clue_submit_police2_img://审核结果2，显示后台返回的审批理由
                    // Same lookup as for stage one, but it uses the stage-two image tag set from
                    // an accept or finish review.
                    String tagStr2=clue_submit_police2_img.getTag().toString();
                    for (int i=0;i<reviewsList.size();i++){
                        if(reviewsList.get(i).getType().equals(tagStr2)){
                            if(reviewsList.get(i).getMessage()!=null&&!reviewsList.get(i).getMessage().equals("")){
                                AlertDialog.Builder builder = new AlertDialog.Builder(CollectionDetailActivity.this);
                                builder.setTitle("审批信息")
                                        .setMessage(reviewsList.get(i).getMessage())
                                        .setNegativeButton("关闭",null);
                                builder.show();
                            }else {
                                Toast.makeText(CollectionDetailActivity.this,"无备注信息", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }
                    }
                    break;
                case R.id.shenhe_type_btn2://审核类型button2
                    // Stage-two dialog: "finish" as the neutral button and "accept" as the
                    // positive one, each shown only if listed in reviewTypes.
                    if(reviewTypes.length>0&&(Utils.isHave(reviewTypes, "finish")||Utils.isHave(reviewTypes, "accept"))){
                        final EditText inputServer2 = new EditText(CollectionDetailActivity.this);
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(CollectionDetailActivity.this);
                        builder2.setTitle("审批").setView(inputServer2).setNegativeButton("取消", null);
                        if(Utils.isHave(reviewTypes, "finish"))
                            builder2.setNeutralButton("不采纳", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String tmpMsg=inputServer2.getText().toString();
                                    loading.showLoadingDialog();//显示加载页面
                                    new Thread(new MyThread(taskId,"finish",tmpMsg,token,FLAG_REVIEW)).start();//开启审核请求线程
                                }
                            });
                        if(Utils.isHave(reviewTypes, "accept"))
                            builder2.setPositiveButton("采纳", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    String tmpMsg=inputServer2.getText().toString();
                                    loading.showLoadingDialog();//显示加载页面
                                    new Thread(new MyThread(taskId,"accept",tmpMsg,token,FLAG_REVIEW)).start();//开启审核请求线程
                                }
                            });
                        builder2.show();
                    }else {
                        Toast.makeText(CollectionDetailActivity.this, "无权限操作", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * A single Runnable serves all five request kinds. Each constructor fills only the fields its
     * flag needs, and the rest stay null.
     */
    private class MyThread implements Runnable {
        private String taskId;//收缴编号
        private String token;//token值
        private List<String> resourceIds;
        private String type,message;
        private int flag;

        //查询数据获取子线程
        public MyThread(String collncetId,String token,int flag){
            this.token=token;
            this.taskId=collncetId;
            this.flag=flag;
        }
        //下载图片、视频或音频资源，这些任务在第一次请求网络结束后才会确定
        public MyThread(int flag,List<String> resourceIds){
            this.flag=flag;
            this.resourceIds=resourceIds;
        }
        //审核请求线程
        public MyThread(String taskId,String type,String message,String token,int flag){
            this.type=type;
            this.message=message;
            this.token=token;
            this.taskId=taskId;
            this.flag=flag;
        }
        /**
         * The flag becomes message.what. If the flag matches none of the five codes, no request
         * runs and a message with no data is sent, which the handler's switch ignores.
         */
        @Override
        public void run() {
            Bundle bundle = new Bundle();
            Message message = new Message();
            message.what = flag;
            if(flag==FLAG_COLLECTION_DETAIL) {//查询数据获取子线程
                ClueDetailsResponse clueDetailsResponse = HttpService.getClueInfo(taskId, token);
                bundle.putSerializable("clueDetailsResponse", clueDetailsResponse);
                message.setData(bundle);
            }
            else if(flag==FLAG_COLLECTION_IMG){//收缴数据资源图片
                bundle.putSerializable("imgBitmapList", (Serializable) HttpService.downLoadImg2(resourceIds));
                message.setData(bundle);
            }
            else if(flag==FLAG_COLLECTION_VED){//收缴数据资源视频
                // The second argument of downLoadFile marks the kind of media being downloaded;
                // audio below uses the same call.
                bundle.putSerializable("vediopathList", (Serializable)HttpService.downLoadFile(resourceIds,"vedio"));
                message.setData(bundle);
            }
            else if(flag==FLAG_COLLECTION_AUD){//收缴数据资源音频
                bundle.putSerializable("audioPathList", (Serializable)HttpService.downLoadFile(resourceIds,"audio"));
                message.setData(bundle);
            }
            else if(flag==FLAG_REVIEW) {//点击审核类型提交后启动的子线程
                // this.message is required here because the local Message variable named message
                // hides the field holding the review text.
                ReviewInfo reviewInfo=HttpService.addClueReview(taskId,type,this.message,token);
                bundle.putSerializable("reviewInfo", reviewInfo);
                message.setData(bundle);
            }
            // Hands the result to the main thread; every view update for every flag happens in
            // handleMessage.
            myMyHandler.sendMessage(message);
        }

    }
}
