/*
 * Shows the details of one order. onCreate reads the order number from the launching intent and
 * the saved token from shared preferences. It then runs MyThread on a new thread to fetch the
 * order through HttpService. MyThread wraps the OrderDetailsResponse in a Message tagged
 * FLAG_POINT and posts it to myMyHandler, whose handleMessage either fills the bound views or
 * shows the server's message. A swipe-to-refresh gesture starts the same fetch again, and only the
 * handler stops the refresh spinner, so each fetch must end in one posted message.
 */
package com.evdatro.tjsecurity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisatro.smarty.entity.OrderDetailsResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;

public class OrderDetailActivity extends AppCompatActivity {
	/**
	 * Tag for the result message. MyHandler acts only on messages whose what equals it, so
	 * MyThread and MyHandler must use the same constant.
	 */
	public static final int FLAG_POINT = 1297;
	/**
	 * Created in onCreate before the first fetch starts, because MyThread posts to it as soon as
	 * the request returns.
	 */
	MyHandler myMyHandler;
	private String saveUserid;
	private String token;
	/**
	 * Set once from the orderNo extra; every fetch, refreshes included, reuses it.
	 */
	private String orderNo;

	@BindView(R.id.order_status)
	Button order_status;

	@BindView(R.id.order_detail_no)
	TextView order_detail_no;

	@BindView(R.id.order_detail_phone)
	TextView order_detail_phone;

	@BindView(R.id.order_detail_flag)
	TextView order_detail_flag;

	@BindView(R.id.order_detail_title)
	TextView order_detail_title;

	@BindView(R.id.order_detail_charge)
	TextView order_detail_charge;

	@BindView(R.id.order_detail_charge_num)
	TextView order_detail_charge_num;

	@BindView(R.id.order_detail_total)
	TextView order_detail_total;

	@BindView(R.id.order_detail_createtime)
	TextView order_detail_createtime;

	@BindView(R.id.order_detail_createtime_end)
	TextView order_detail_createtime_end;

	@BindView(R.id.order_detail_swipeRefreshLayout)
	SwipeRefreshLayout order_detail_swipeRefreshLayout;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		// Binding must happen before any of the annotated fields are used, the refresh layout
		// included.
		ButterKnife.bind(this);

		myMyHandler = new MyHandler();

		Intent intent = getIntent();
		// The launching intent must carry an orderNo string extra.
		orderNo = intent.getExtras().getString("orderNo");

		SharedPreferences share = getSharedPreferences(StaticValue.saveFileName, Context.MODE_PRIVATE);
		// Falls back to an empty string when no token was saved, and that value is sent to the
		// server as is.
		token = share.getString(StaticValue.saveUserToken, "");
		saveUserid = share.getString(StaticValue.saveUserid, "");

		// The network call runs off the main thread, and the result comes back through
		// myMyHandler.
		order_detail_swipeRefreshLayout.setRefreshing(true);
		new Thread(new MyThread(orderNo, token)).start();

		order_detail_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Refresh reuses the orderNo and token read in onCreate, so a token saved later is
				// not used until the activity is created again.
				new Thread(new MyThread(orderNo, token)).start();
			}
		});
	}

	/**
	 * Takes a View so it can serve as a click handler, and closes this activity.
	 */
	public void finish_bak(View view) {
		finish();
	}

	/**
	 * Keeps its own copies of the order id and token, so each request's arguments are fixed when
	 * the runnable is built.
	 */
	private class MyThread implements Runnable {
		private String orderId;
		private String token;

		public MyThread(String orderId, String token) {
			this.token = token;
			this.orderId = orderId;
		}

		public void run() {
			Bundle bundle = new Bundle();
			Message message = new Message();
			message.what = FLAG_POINT;
			// Blocking request. The whole response, success or failure, is passed on so the
			// handler can decide what to show.
			OrderDetailsResponse orderDetailsResponse = HttpService.getOrderDetail(orderId, token);
			// Stored as a Serializable under the key orderDetailsResponse, which handleMessage
			// reads back with the same key.
			bundle.putSerializable("orderDetailsResponse", orderDetailsResponse);
			message.setData(bundle);
			myMyHandler.sendMessage(message);
		}
	}

	/**
	 * Constructed in onCreate on the main thread, so handleMessage runs there and may update
	 * views.
	 */
	private class MyHandler extends Handler {
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			switch (msg.what) {
				case FLAG_POINT:
					OrderDetailsResponse orderDetailRes = (OrderDetailsResponse) bundle.getSerializable("orderDetailsResponse");
					// A status of 1 means success and every field is copied into its view. Any
					// other value shows the server message in a toast and leaves the previous
					// values in place.
					if (orderDetailRes.getMyStatus() == 1) {
						order_status.setText(orderDetailRes.getStatus());
						order_detail_no.setText(orderDetailRes.getOrderId());
						order_detail_phone.setText(orderDetailRes.getPhoneNumber());
						order_detail_flag.setText(orderDetailRes.getPackageTypeName());
						order_detail_title.setText(orderDetailRes.getAmount());
						// Price and total get a yuan-sign prefix and quantity an x prefix; for
						// example, price 10 and quantity 3 show as ￥10 and x3.
						order_detail_charge.setText("￥" + orderDetailRes.getPrice());
						order_detail_charge_num.setText("x" + orderDetailRes.getQuantity());
						order_detail_total.setText("￥" + orderDetailRes.getTotalPrice());
						order_detail_createtime.setText(orderDetailRes.getCreatedTime());
						order_detail_createtime_end.setText(orderDetailRes.getFinishTime());
					} else {
						Toast.makeText(getApplicationContext(), orderDetailRes.getMessage(), Toast.LENGTH_SHORT).show();
					}
					// Runs on both branches, so the spinner stops whether or not the request
					// succeeded.
					order_detail_swipeRefreshLayout.setRefreshing(false);
					break;
			}
		}
	}
}
