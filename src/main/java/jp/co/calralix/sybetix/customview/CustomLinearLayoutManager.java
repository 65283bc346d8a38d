/*
 * LinearLayoutManager that only passes its context to the default constructor and adds no behavior
 * of its own.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
