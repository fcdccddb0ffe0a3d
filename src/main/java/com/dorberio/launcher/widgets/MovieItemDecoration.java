/*
 * Spaces the items of a grid RecyclerView by column. Each item's column is the adapter position
 * modulo spanCount, and the horizontal gap is divided so that every column loses the same width.
 * includeEdge stays false, so only the else branch applies. Under that branch the outer left and
 * right edges get no spacing, every row after the first is pushed down by topSize, and the bottom
 * offset is never set.
 */
package com.dorberio.launcher.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MovieItemDecoration extends RecyclerView.ItemDecoration {

	private int leftSize;
	private int topSize;
	private int rightSize;
	private int bottomSize;
	private int spanCount;
	private boolean includeEdge = false;
	public MovieItemDecoration(int spanCount, int leftSize, int topSize,
			int rightSize,int bottomSize) {
		super();
		this.leftSize = leftSize;
		this.topSize = topSize;
		this.rightSize = rightSize;
		this.bottomSize = bottomSize;
		this.spanCount = spanCount;
	}


	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		
		int position = parent.getChildAdapterPosition(view); // item position
        // A zero spanCount makes this modulo throw ArithmeticException, so spanCount must be at
        // least 1.
        int column = position % spanCount; // item column

        if (includeEdge) {
            outRect.left = leftSize - column * leftSize / spanCount;
            outRect.right = (column + 1) * rightSize / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = topSize;
            }
            
            outRect.bottom = bottomSize;
        } else {
            // For spanCount 4 with left and right sizes of 40: column 0 gets left 0 and right 30,
            // column 1 gets 10 and 20, column 2 gets 20 and 10, column 3 gets 30 and 0, so each
            // gap between columns totals 40.
            outRect.left = column * leftSize / spanCount;
            outRect.right = rightSize - (column + 1) * rightSize / spanCount;
            // Only items in the first row have an adapter position below spanCount, so only they
            // get no top offset.
            if (position >= spanCount) {
                outRect.top = topSize; // item top
            }
        }

	}


}
