/*
 * Shows a pull-to-refresh list of point-exchange packages and lets the user order one after
 * entering a phone number. Each network call runs on a new thread through MyThread, whose flag
 * selects either the package-list request or the order request. The thread packs the response into
 * a Bundle and sends it to MyHandler, which runs on the main thread. There the handler refills the
 * shared list and notifies the adapter, or opens the order detail screen, or shows the error.
 * onCreate must read the token from shared preferences before the first load starts, and the
 * loading dialog opened for a submit is closed when that reply is handled.
 */
package com.evdatro.tjsecurity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisatro.smarty.adapter.PointExchangeMallAdapter;
import com.prisatro.smarty.entity.AddOrderResponse;
import com.prisatro.smarty.entity.PackageInfo;
import com.prisatro.smarty.entity.PackageListResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.MyListView;
import com.prisatro.smarty.utils.StaticValue;
import com.prisatro.smarty.utils.Utils;
import com.prisatro.smarty.view.DialogLoading;

import java.util.ArrayList;
import java.util.List;

public class ExchangeMallActivity extends AppCompatActivity {

    /**兑换商城积分商品*/
    public static final int FLAG_POINT_EXCHANGE_MALL=196609;
    /**积分下单*/
    public static final int FLAG_POINT_EXCHANGE_MALL_SUBMIT=196610;

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.point_exchange_mall_head_right)
    TextView point_exchange_mall_head_right;

    @BindView(R.id.point_exchange_mall_listview)
    MyListView point_exchange_mall_listview;
    @BindView(R.id.point_exchange_swipeRefreshLayout)
    SwipeRefreshLayout point_exchange_swipeRefreshLayout;

    @BindView(R.id.point_exchange_mall_nodata)
    LinearLayout point_exchange_mall_nodata;

    /**
     * Created in onCreate on the main thread, so handleMessage runs there. This makes it the only
     * place the background results touch views.
     */
    MyHandler myMyHandler;
    /**
     * Passed to the adapter in onCreate and only mutated in place (clear/add), never reassigned.
     * Item click positions index into it directly.
     */
    private List<PackageInfo> packageInfoList = new ArrayList<>();
    PointExchangeMallAdapter pointExchangeMallAdapter;

    /**
     * Read from shared preferences in onCreate; they are empty strings when nothing was saved.
     */
    String token ;
    String saveUserid ;
    /**
     * Used only for order submission: shown before the request thread starts and dismissed in the
     * submit branch of MyHandler.
     */
    private DialogLoading loading;

    /**
     * Only the header's right-hand view is routed here. It opens PointOrdersActivity; any other id
     * does nothing.
     */
    private View.OnClickListener listener=new View.OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()){
                case R.id.point_exchange_mall_head_right:
                    Intent intent = new Intent(ExchangeMallActivity.this, PointOrdersActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A package with remain 0 or less is refused with a toast. Otherwise a dialog asks for
            // a phone number before any request is made.
            final PackageInfo packageInfoTmp = packageInfoList.get(position);
            if (packageInfoTmp.getRemain() <= 0) {
                String msg = "商品数量不足,无法下单！";
                Toast.makeText(ExchangeMallActivity.this, msg, Toast.LENGTH_SHORT).show();
            } else {

                //1.创建 dialog 对象
                final EditText inputServer = new EditText(ExchangeMallActivity.this);
                // Restricts the soft keyboard to digits. The value is still checked with
                // Utils.isMobileNO before use.
                inputServer.setInputType(InputType.TYPE_CLASS_NUMBER);
                AlertDialog.Builder builder = new AlertDialog.Builder(ExchangeMallActivity.this);
                builder.setTitle("请填写手机号码").setView(inputServer).setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String phoneNum = inputServer.getText().toString();

                        // An invalid number only shows a toast, so no thread starts and the
                        // loading dialog stays hidden.
                        if (Utils.isMobileNO(phoneNum)) {
                            // Milliseconds are divided down to whole seconds, e.g. 1999 ms gives
                            // 1. The same value goes into the hash and, as a string, into the
                            // request, so the two must come from this one variable.
                            long timecurrentTimeMillis = System.currentTimeMillis() / 1000;
                            // The parts are joined with no separators: package id, then phone,
                            // then seconds, then the fixed suffix. For example, id "7", phone "P"
                            // and 100 seconds give "7P100" followed by the suffix, and that string
                            // is MD5-hashed by Utils.string2MD5.
                            String hashTmp = packageInfoTmp.getPackageId() + phoneNum + timecurrentTimeMillis + "ORDER_HASH_SALT_PLACEHOLDER";
                            String hashMD5 = Utils.string2MD5(hashTmp);

                            loading.showLoadingDialog();
                            // Uses the six-argument constructor, which leaves userId and
                            // onlyEnabled null; run only reads the order fields for this flag.
                            new Thread(new MyThread(packageInfoTmp.getPackageId(), phoneNum, timecurrentTimeMillis + "", hashMD5, token, FLAG_POINT_EXCHANGE_MALL_SUBMIT)).start();

                        } else {
                            Toast.makeText(ExchangeMallActivity.this, "请输入正确手机号码！", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                builder.show();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_exchange_mall);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Created before any MyThread starts, since run() sends to this handler unconditionally.
        myMyHandler=new MyHandler();
        point_exchange_mall_head_right.setOnClickListener(listener);
        loading = new DialogLoading(ExchangeMallActivity.this, "正在提交...");

        pointExchangeMallAdapter = new PointExchangeMallAdapter(this, packageInfoList);
        point_exchange_mall_listview.setAdapter(pointExchangeMallAdapter);
        point_exchange_mall_listview.setOnItemClickListener(itemClickListener);
        // Pull-to-refresh is enabled only while the first list row is the top visible one.
        // Otherwise a downward swipe in mid-list would trigger a reload instead of scrolling.
        point_exchange_mall_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0) {
                    point_exchange_swipeRefreshLayout.setEnabled(true);
                } else {
                    point_exchange_swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // Defaults are empty strings, so a missing login sends an empty token rather than failing
        // here.
        SharedPreferences share = getSharedPreferences(StaticValue.saveFileName, MODE_PRIVATE);
        token = share.getString(StaticValue.saveUserToken, "");
        saveUserid = share.getString(StaticValue.saveUserid, "");

        // Spinner shown for the initial load; the list branch of MyHandler turns it off whether
        // the reply succeeded or not.
        point_exchange_swipeRefreshLayout.setRefreshing(true);
        // For this flag, run passes onlyEnabled ("true") and token to HttpService.getPointPackage.
        new Thread(new MyThread(saveUserid, "true", token, FLAG_POINT_EXCHANGE_MALL)).start();

        // Each pull starts a new load thread. The layout sets its own refreshing state, and
        // MyHandler clears it.
        point_exchange_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                new Thread(new MyThread(saveUserid, "true", token, FLAG_POINT_EXCHANGE_MALL)).start();
            }
        });

    }

    /**
     * Takes a View so it fits the click-handler signature; it just closes the activity.
     */
    public void finish_bak(View view) {
        finish();
    }

    /**
     * <br>作用:用于消息调度，实现UI与后台消息通讯
     */
    private class MyHandler extends Handler {
        /**
         * Dispatches on msg.what, which run sets to the same flag it was built with. A message
         * with any other value falls through the switch and is ignored.
         */
        @Override
        public void handleMessage(Message msg) {

            Bundle bundle = msg.getData();
            switch (msg.what) {
                case FLAG_POINT_EXCHANGE_MALL:
                    // Cleared on every list reply, then refilled only when status is 1.
                    packageInfoList.clear();
                    PackageListResponse packageListResponseRes = (PackageListResponse) bundle.getSerializable("packageListResponse");
                    // Status 1 means success. Any other status shows the response's message as a
                    // toast and leaves the adapter unnotified.
                    if (packageListResponseRes.getStatus() == 1) {
                        List<PackageInfo> packageInfoListRes = packageListResponseRes.getPackageInfos();
                        for (int i = 0; i < packageInfoListRes.size(); i++) {
                            packageInfoList.add(packageInfoListRes.get(i));
                        }
                        // An empty package list shows the no-data view; one or more packages hides
                        // it.
                        if(packageInfoListRes.size() == 0){
                           point_exchange_mall_nodata.setVisibility(View.VISIBLE);
                        }else {
                           point_exchange_mall_nodata.setVisibility(View.GONE);
                        }

                        // Must come after the in-place changes above, so the adapter redraws from
                        // the refilled shared list.
                        pointExchangeMallAdapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(ExchangeMallActivity.this.getApplicationContext(), packageListResponseRes.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs in both status branches so the spinner always stops.
                    point_exchange_swipeRefreshLayout.setRefreshing(false);
                    break;
                case FLAG_POINT_EXCHANGE_MALL_SUBMIT:
                    AddOrderResponse addOrderResponseRes = (AddOrderResponse) bundle.getSerializable("addOrderResponse");
                    // On success the new order's id goes to OrderDetailActivity under the
                    // "orderNo" extra. On failure the response's error message is shown.
                    if (addOrderResponseRes.isSuccess()) {
                        Intent intent = new Intent(ExchangeMallActivity.this, OrderDetailActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("orderNo", addOrderResponseRes.getOrderId());
                        intent.putExtras(extras);
                        startActivity(intent);

                    } else {
                        Toast.makeText(ExchangeMallActivity.this, addOrderResponseRes.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Dismissed in both outcomes, matching the showLoadingDialog call made before
                    // the submit thread started.
                    loading.dimissDialog();
                    break;
            }
        }
    }

    /**
     * 开启网络，获取数据,定义线程类
     */
    private class MyThread implements Runnable {

        /**
         * flag picks the request in run. Each constructor fills only its own fields, and the rest
         * stay null.
         */
        private int flag;
        private String userId;
        private String token;
        private String onlyEnabled;

        /**订单*/
        private String packageId;
        private String phoneNumber;
        private String unixTimestamp;
        private String hash;

        public MyThread(String userId, String onlyEnabled, String token, int flag) {
            this.token = token;
            this.onlyEnabled = onlyEnabled;
            this.userId = userId;
            this.flag = flag;
        }

        /**积分下单*/
        public MyThread(String packageId, String phoneNumber, String unixTimestamp, String hash, String token, int flag) {
            this.token = token;
            this.packageId = packageId;
            this.phoneNumber = phoneNumber;
            this.unixTimestamp = unixTimestamp;
            this.hash = hash;
            this.flag = flag;
        }

        /**
         * Each branch stores its response under the key MyHandler reads for the same flag
         * ("packageListResponse" or "addOrderResponse"). The keys must match on both sides.
         */
        public void run() {
            Bundle bundle = new Bundle();
            Message message = new Message();
            switch (flag) {
                case FLAG_POINT_EXCHANGE_MALL:
                    message.what = FLAG_POINT_EXCHANGE_MALL;
                    PackageListResponse packageListResponse = HttpService.getPointPackage(onlyEnabled,token);
                    bundle.putSerializable("packageListResponse", packageListResponse);
                    message.setData(bundle);
                    break;

                case FLAG_POINT_EXCHANGE_MALL_SUBMIT:
                    message.what = FLAG_POINT_EXCHANGE_MALL_SUBMIT;
                    AddOrderResponse addOrderResponse = HttpService.addOrder(packageId, phoneNumber, unixTimestamp, hash, token);
                    bundle.putSerializable("addOrderResponse", addOrderResponse);
                    message.setData(bundle);
                    break;
            }
            // The only hand-off to the main thread. An unknown flag still sends a message with
            // what 0 and no data, which the handler ignores.
            myMyHandler.sendMessage(message);
        }
    }
}
