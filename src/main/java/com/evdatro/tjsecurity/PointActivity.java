/*
 * Shows the user's points total and point history, with links to the exchange mall, point detail
 * and point orders screens. onCreate binds the views, wires one shared click listener and attaches
 * PointAdapter to a list backed by pointHistoryList. It then reads the token, user id and last
 * saved points from shared preferences and starts MyThread to fetch the history through
 * HttpService. MyThread posts the PointHistoryResponse to myMyHandler in a Message tagged
 * FLAG_POINT. handleMessage first shows the cached total; on success it replaces that with the
 * server's total, saves it back to preferences and refills the list. Pull-to-refresh repeats the
 * fetch and is enabled only while the list is at its top.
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
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisatro.smarty.adapter.PointAdapter;
import com.prisatro.smarty.entity.PointHistory;
import com.prisatro.smarty.entity.PointHistoryResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;

import java.util.ArrayList;
import java.util.List;

public class PointActivity extends AppCompatActivity {
	/**
	 * Tag shared by MyThread and MyHandler; only messages with this what value are handled.
	 */
	public static final int FLAG_POINT = 1297;
	SharedPreferences share;
	PointAdapter pointAdapter;
	MyHandler myMyHandler;
	private String saveUserid;
	private String token;
	/**
	 * Points total last saved in preferences, read once in onCreate and shown before each response
	 * is applied. It is an empty string if nothing was saved.
	 */
	String savePoint;

	/**
	 * Passed to PointAdapter in onCreate and only ever changed in place, by clear and add followed
	 * by notifyDataSetChanged.
	 */
	private List<PointHistory> pointHistoryList = new ArrayList<PointHistory>();

	@BindView(R.id.point_head_right)
	TextView point_head_right;

	@BindView(R.id.point_listview)
	ListView point_listview;

	@BindView(R.id.point_total_num)
	TextView point_total_num;

	@BindView(R.id.point_duihuan)
	Button point_duihuan;

	@BindView(R.id.point_duihuan_2)
	LinearLayout point_duihuan_2;

	@BindView(R.id.point_orders)
	LinearLayout point_orders;

	@BindView(R.id.point_swipeRefreshLayout)
	SwipeRefreshLayout point_swipeRefreshLayout;

	/**
	 * One listener serves all four clickable views by switching on the view id. point_duihuan and
	 * point_duihuan_2 both open ExchangeMallActivity.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		// A field of the listener reused across clicks; each case assigns a fresh Intent before
		// starting it.
		Intent intent = null;

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.point_head_right:
					intent = new Intent(PointActivity.this, PointDetailActivity.class);
					startActivity(intent);
					break;
				case R.id.point_duihuan_2:
					intent = new Intent(PointActivity.this, ExchangeMallActivity.class);
					startActivity(intent);
					break;
				case R.id.point_orders:
					intent = new Intent(PointActivity.this, PointOrdersActivity.class);
					startActivity(intent);
					break;
				case R.id.point_duihuan:
					intent = new Intent(PointActivity.this, ExchangeMallActivity.class);
					startActivity(intent);
					break;
			}
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_point);
		ButterKnife.bind(this);
		myMyHandler = new MyHandler();
		point_head_right.setOnClickListener(listener);
		point_duihuan.setOnClickListener(listener);
		point_duihuan_2.setOnClickListener(listener);
		point_orders.setOnClickListener(listener);
		pointAdapter = new PointAdapter(PointActivity.this, pointHistoryList);
		point_listview.setAdapter(pointAdapter);
		// Enables refresh only when the first visible row is row 0. For example, firstVisibleItem
		// 3 disables it, so a downward swipe in the middle of the list scrolls instead of
		// refreshing.
		point_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (firstVisibleItem == 0) {
					point_swipeRefreshLayout.setEnabled(true);
				} else {
					point_swipeRefreshLayout.setEnabled(false);
				}
			}
		});
		share = getSharedPreferences(StaticValue.saveFileName, Context.MODE_PRIVATE);
		token = share.getString(StaticValue.saveUserToken, "");
		saveUserid = share.getString(StaticValue.saveUserid, "");
		savePoint = share.getString(StaticValue.savePoint, "");
		// The toDate argument is always an empty string, both here and on refresh.
		point_swipeRefreshLayout.setRefreshing(true);
		new Thread(new MyThread(saveUserid, "", token)).start();

		point_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				new Thread(new MyThread(saveUserid, "", token)).start();
			}
		});
	}

	public void finish_bak(View view) {
		finish();
	}

	private class MyThread implements Runnable {
		private String toDate;
		private String token;
		private String userId;

		public MyThread(String userId, String toDate, String token) {
			this.token = token;
			this.toDate = toDate;
			this.userId = userId;
		}

		public void run() {
			Bundle bundle = new Bundle();
			Message message = new Message();
			message.what = FLAG_POINT;
			// Blocking call made off the main thread; the response is passed on whatever its
			// status.
			PointHistoryResponse pointHistoryResponse = HttpService.getPointHistory(userId, toDate, token);
			bundle.putSerializable("pointHistoryResponse", pointHistoryResponse);
			message.setData(bundle);
			myMyHandler.sendMessage(message);
		}
	}

	private class MyHandler extends Handler {
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			switch (msg.what) {
				case FLAG_POINT:
					// The cached total is shown first so the field has a value even when the
					// request fails.
					point_total_num.setText(savePoint);
					// The backing list is emptied before the status check, on both success and
					// failure.
					pointHistoryList.clear();
					PointHistoryResponse pointHistoryResponseRes = (PointHistoryResponse) bundle.getSerializable("pointHistoryResponse");
					if (pointHistoryResponseRes.getStatus() == 1) {
						point_total_num.setText("" + pointHistoryResponseRes.getPoint());
						// Saves the new total as a string under savePoint, the same key read in
						// onCreate, so the next launch shows it before its own fetch returns.
						SharedPreferences.Editor edit = share.edit();
						edit.putString(StaticValue.savePoint, pointHistoryResponseRes.getPoint() + "");
						edit.commit();
						List<PointHistory> pointResList = pointHistoryResponseRes.getPoints();
						// Copies the rows one by one into the list that was given to the adapter.
						for (int i = 0; i < pointResList.size(); i++) {
							pointHistoryList.add(pointResList.get(i));
						}
						pointAdapter.notifyDataSetChanged();
					} else {
						pointAdapter.notifyDataSetChanged();
						Toast.makeText(getApplicationContext(), pointHistoryResponseRes.getMessage(), Toast.LENGTH_SHORT).show();
					}
					// Stops the spinner on both success and failure.
					point_swipeRefreshLayout.setRefreshing(false);
					break;
			}
		}
	}
}
