/*
 * Shows the user's order list in a ListView with pull-to-refresh and an empty-state view. onCreate
 * reads the token, user id and point from SharedPreferences and shows the refresh spinner. It then
 * starts a background MyThread that calls HttpService.getOrdersList. The thread hands the response
 * to MyHandler in a FLAG_POINT message. The handler runs on the main thread, where it refills
 * orderInfoList, notifies the adapter, toggles the no-data layout and stops the spinner. Tapping a
 * row opens OrderDetailActivity with that order's id.
 */
package com.evdatro.tjsecurity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisatro.smarty.adapter.PointOrdersAdapter;
import com.prisatro.smarty.entity.OrderInfo;
import com.prisatro.smarty.entity.OrderListResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;

import java.util.ArrayList;
import java.util.List;

public class PointOrdersActivity extends AppCompatActivity {
    @BindView(R.id.point_orders_listview)
    ListView point_orders_listview;
    @BindView(R.id.point_orders_nodata)
    LinearLayout point_orders_nodata;
    /**
     * Created in onCreate; each MyThread posts its result here, so it must exist before the first
     * thread starts.
     */
    MyHandler myMyHandler;
    private String token;
    private String saveUserid;
    /**
     * Handed to the adapter at creation; the handler refills this same list object instead of
     * assigning a new one, then calls notifyDataSetChanged so the adapter redraws.
     */
    private List<OrderInfo> orderInfoList = new ArrayList<OrderInfo>();
    PointOrdersAdapter pointOrdersAdapter;
    /**
     * Message code that ties MyThread's result to the matching case in MyHandler.handleMessage.
     */
    public final static int FLAG_POINT = 0x511;
    @BindView(R.id.point_orders_swipeRefreshLayout)
    SwipeRefreshLayout point_orders_swipeRefreshLayout;
    String savePoint;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        ButterKnife.bind(this);

        // A Handler built with no arguments on the main thread uses the main looper, so
        // handleMessage may touch views even though the data comes from a worker thread.
        myMyHandler = new MyHandler();

        pointOrdersAdapter = new PointOrdersAdapter(this, orderInfoList);
        point_orders_listview.setAdapter(pointOrdersAdapter);
        //设置listview的点击事件
        point_orders_listview.setOnItemClickListener(itemClickListener);
        //监听滑动状态
        point_orders_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            // Pull-to-refresh is enabled only while row 0 is the first visible row. For example,
            // with firstVisibleItem 3 a downward swipe scrolls the list instead of starting a
            // reload.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //SwipeRefreshLayout 下拉刷新功能
                if (firstVisibleItem==0) {
                    point_orders_swipeRefreshLayout.setEnabled(true);
                }
                else {
                    point_orders_swipeRefreshLayout.setEnabled(false);
                }
            }
        });
        //读取sharedpreferences
        SharedPreferences share = getSharedPreferences(StaticValue.saveFileName, MODE_PRIVATE);
        // Missing keys come back as the empty string, and that empty value is what MyThread then
        // sends.
        token = share.getString(StaticValue.saveUserToken,"");
        saveUserid = share.getString(StaticValue.saveUserid, "");
        savePoint = share.getString(StaticValue.savePoint, "");

        // The spinner is turned on before the first load; the FLAG_POINT branch of the handler
        // turns it off again.
        point_orders_swipeRefreshLayout.setRefreshing(true);
        new Thread(new MyThread(saveUserid,token)).start();
        //SwipeRefreshLayout 下拉刷新功能
        point_orders_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull starts a new thread, and nothing stops two loads from overlapping.
                // Whichever response is handled last decides what the list shows.
                new Thread(new MyThread(saveUserid,token)).start();
            }
        });

    }


    /**
     * Adds five fixed sample orders, with ids orderid-0 to orderid-4, to the shared list.
     */
    private void init(){
        for( int i=0;i<5;i++){
            OrderInfo infoTmp = new OrderInfo();
            infoTmp.setOrderId("orderid-"+i);
            infoTmp.setPackageType("5元");
            infoTmp.setPackageTypeName("话费");
            infoTmp.setAmount("Amount--"+i);
            infoTmp.setTotalPrice(3000);
            infoTmp.setStatus("正在退款");
            infoTmp.setCreatedTime("2017-02-02 11:50");
            orderInfoList.add(infoTmp);
        }
    }

    /**
     * Takes a View so it fits the click-handler signature; it just closes this screen.
     */
    public void finish_bak(View view){
        //返回按钮
        finish();
    }
    //为listview 设置点击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view,  int position, long id) {
            Intent intent = new Intent(PointOrdersActivity.this, OrderDetailActivity.class);
            Bundle bundle=new Bundle();
            // The position indexes orderInfoList directly, which matches the rows because the
            // adapter was built on this list. The id travels under the key "orderNo".
            bundle.putString("orderNo",orderInfoList.get(position).getOrderId());
            intent.putExtras(bundle);
            startActivity(intent);

        }
    };

private class MyHandler extends Handler {
    @Override
    public void handleMessage( Message msg) {
        Bundle bundle = msg.getData();
        switch (msg.what){
            case FLAG_POINT: {
                // The list is cleared before the status is checked. On a failed response the list
                // therefore stays empty, the notify call shows no rows and a toast gives the
                // server message, but the no-data layout keeps whatever visibility it had.
                orderInfoList.clear();
                OrderListResponse orderListResponseRes = (OrderListResponse) bundle.getSerializable("orderListResponse");
                // A status of 1 is treated as success; any other value takes the toast branch.
                if(orderListResponseRes.getStatus()==1){
                    List<OrderInfo> orderInfoListRes = orderListResponseRes.getOrderInfo();
                    for (int i=0;i<orderInfoListRes.size();i++)
                    {
                        orderInfoList.add(orderInfoListRes.get(i));
                    }
                    pointOrdersAdapter.notifyDataSetChanged();
                    // A successful but empty response shows the no-data layout; a non-empty one
                    // hides it.
                    if(orderInfoList.size()<=0){
                        point_orders_nodata.setVisibility(View.VISIBLE);
                    }else {
                        point_orders_nodata.setVisibility(View.GONE);
                    }
                }else{
                    pointOrdersAdapter.notifyDataSetChanged();
                    Toast.makeText(getApplicationContext(),orderListResponseRes.getMessage(),Toast.LENGTH_SHORT).show();
                }

                // Runs on both branches, so the spinner stops whether the load succeeded or
                // failed.
                point_orders_swipeRefreshLayout.setRefreshing(false);
            }
            break;
            default:
                break;
        }

    }
}




    /**
     * Captures the user id and token when it is constructed, so every refresh uses the values read
     * once in onCreate.
     */
    private class MyThread implements Runnable {
        private String userId;
        private String token;
        public MyThread(String userId,String token ) {
            this.token = token;
            this.userId = userId;
        }

        @Override
        public void run() {
            //SwipeRefreshLayout 下拉刷新功能

            Bundle bundle = new Bundle();
            Message message =new Message();
            message.what = FLAG_POINT;

            // A blocking network call, which is why it runs on this worker thread and not on the
            // main thread.
            OrderListResponse orderListResponse = HttpService.getOrdersList(userId,token);

            // The key must match the one that handleMessage reads back with getSerializable.
            bundle.putSerializable("orderListResponse",orderListResponse);

            message.setData(bundle);
            myMyHandler.sendMessage(message);

        }
    }


}
