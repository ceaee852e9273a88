/*
 * Measures, and on a button press deletes, files under the app's own cache directory and under
 * each cache folder in Android/data. walk picks the roots, clean recurses through them and isJunk
 * judges each file, so subclasses change the scope by overriding walk and isJunk. The first pass
 * only counts, and the click pass deletes and reports the bytes it counted.
 */
package com.nordalin.antilemot.booster;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import java.io.File;

public class CacheClearActivity extends Activity implements View.OnClickListener {

	private Button btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		btn=new Button(this);
		btn.setText("Clear "+walk(false)+" bytes");
		btn.setOnClickListener(this);
		setContentView(btn);
	}

	public void onClick(View v) {
		btn.setText("Freed "+walk(true)+" bytes");
	}

	protected long walk(boolean delete){
		long size=clean(getCacheDir(), delete);
		File[] apps=new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
		if(apps!=null){
			for(File app : apps){
				size+=clean(new File(app, "cache"), delete);
			}
		}
		return size;
	}

	protected long clean(File dir, boolean delete){
		long size=0;
		File[] files=dir.listFiles();
		// Missing or unlistable folders return null and count as zero.
		if(files==null){
			return 0;
		}
		for(File f : files){
			if(f.isDirectory()){
				size+=clean(f, delete);
			}else if(isJunk(f)){
				size+=f.length();
				if(delete){
					f.delete();
				}
			}
		}
		return size;
	}

	protected boolean isJunk(File f){
		// Every file counts here; subclasses narrow the test.
		return true;
	}
}
