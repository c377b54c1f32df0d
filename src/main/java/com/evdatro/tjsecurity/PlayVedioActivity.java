/*
 * Plays a video passed in through the intent. When the type extra is "1", vedioStr is parsed as a
 * URI and played directly without playback controls. Otherwise it is treated as a local file path
 * and played with a MediaController, but only if the file exists; if not, nothing plays.
 */
package com.evdatro.tjsecurity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

public class PlayVedioActivity extends AppCompatActivity {
	MediaController mediaco;
	private VideoView video1 ;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_vedio);
		video1 = (VideoView) findViewById(R.id.vedio_play);
		mediaco = new MediaController(this);
		Intent intent= getIntent();
		String type = intent.getStringExtra("type");
		final String vedioStr = intent.getStringExtra("vedioStr");
		// Any type other than "1" takes the local-file branch.
		if (type.equals("1")) {
			video1.setVideoURI(Uri.parse(vedioStr));
			video1.start();
		}else{
			File file = new File(vedioStr);
			if(file.exists())
			{
				video1.setVideoPath(file.getAbsolutePath());
				video1.setMediaController(mediaco);
				mediaco.setMediaPlayer(video1);
				video1.requestFocus();
				video1.start();
			}

		}
	}
}
