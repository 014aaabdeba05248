// Stand-in for the file selector library (dr.android.fileselector), not served by Maven Central:
// a list of the folders (and, in file mode, files) under external storage; tapping a folder opens
// it, tapping a file or the select button returns its path in "selector_bundle_paths".
package dr.android.fileselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FsActivity extends Activity {
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView pathView;
    private File current;
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra("selector_request_code_key", FileSelectConstant.SELECTOR_MODE_FILE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        root.addView(pathView);
        Button select = new Button(this);
        select.setText("选择此文件夹");
        select.setVisibility(mode == FileSelectConstant.SELECTOR_MODE_FOLDER ? View.VISIBLE : View.GONE);
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(current);
            }
        });
        root.addView(select);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File f = entries.get(position);
                if (f.isDirectory()) {
                    show(f);
                } else {
                    finishWith(f);
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File dir) {
        current = dir;
        pathView.setText(dir.getAbsolutePath());
        entries.clear();
        adapter.clear();
        File parent = dir.getParentFile();
        if (parent != null && parent.canRead()) {
            entries.add(parent);
            adapter.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isDirectory() || mode != FileSelectConstant.SELECTOR_MODE_FOLDER) {
                    entries.add(f);
                    adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void finishWith(File f) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getAbsolutePath());
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("selector_bundle_paths", paths));
        finish();
    }

    @Override
    public void onBackPressed() {
        File parent = current == null ? null : current.getParentFile();
        if (parent != null && !current.equals(Environment.getExternalStorageDirectory())) {
            show(parent);
        } else {
            super.onBackPressed();
        }
    }
}
