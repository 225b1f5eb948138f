/*
 * Shows search suggestion rows from a Cursor and reports a tapped suggestion back through
 * OnSelectedItem. newView inflates search_item and stores a ViewHolder in the view's tag. bindView
 * takes that holder back and sets its title from the SUGGEST_COLUMN_TEXT_1 column. A tap on the
 * title sends its current text to onSearchHistoryItemClicked.
 */
package com.talbezo.babyplus.adapters

import android.app.SearchManager
import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.TextView

import com.talbezo.babyplus.R
import com.talbezo.babyplus.interfaces.OnSelectedItem

class SearchAdapter(context: Context?, c: Cursor?, flags: Int,
                    val searchFragment: OnSelectedItem) : CursorAdapter(context, c, flags) {
    private val LOG_TAG = SearchAdapter::class.java.simpleName
    override fun newView(context: Context?, cursor: Cursor?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.search_item, parent, false)
        view.tag = ViewHolder(view)
        return view
    }

    override fun bindView(view: View?, context: Context?, cursor: Cursor?) {
        // Depends on newView having stored the ViewHolder in the tag; a view without one fails
        // this cast.
        val viewHolder = view?.tag as ViewHolder
        viewHolder.mTitle.setText(cursor?.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)))
    }

    inner class ViewHolder(itemView: View) : View.OnClickListener {

        var mTitle: TextView

        init {
            mTitle = itemView.findViewById(R.id.text)
            mTitle.setOnClickListener(this)
        }

        /**
         * The text is read at click time, so a recycled view reports the row it currently shows.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.text -> searchFragment.onSearchHistoryItemClicked(mTitle.text.toString())
            }
        }
    }
}
