/*
 * Lets the user pick one category from a list and hands it back to the activity that started this
 * one for a result.
 */
package com.veldenix.kapdiya.btd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

public class CategoryList extends Activity{
    ListView categorylistview;
    public String selectedcategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categorylist);
        categorylistview=(ListView)findViewById(R.id.categorylistview);
        categorylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row view must be a TextView, because its text is cast straight to String
                // and kept in the public field.
                selectedcategory=(String)((TextView)view).getText();
                Intent a=new Intent(CategoryList.this,Option_addcontacts.class);
                Bundle b=new Bundle();
                b.putString("Key",selectedcategory);
                a.putExtras(b);
                // The Intent only carries the choice back under the key "Key". Its target class is
                // not launched, and finish() returns control to the caller.
                setResult(RESULT_OK,a);
                finish();

            }
        });
    }


}
