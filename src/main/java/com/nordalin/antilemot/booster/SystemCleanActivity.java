/*
 * Reuses the cache scan over all of external storage, counting and deleting only files ending in
 * .tmp or .log.
 */
package com.nordalin.antilemot.booster;

import android.os.Environment;

import java.io.File;

public class SystemCleanActivity extends CacheClearActivity {

	@Override
	protected long walk(boolean delete){
		return clean(Environment.getExternalStorageDirectory(), delete);
	}

	@Override
	protected boolean isJunk(File f){
		return f.getName().endsWith(".tmp") || f.getName().endsWith(".log");
	}
}
