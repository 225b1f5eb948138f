/*
 * Registers a recent-search suggestion provider under a fixed authority, saving past queries
 * through setupSuggestions in its init block.
 */
package com.talbezo.babyplus.custom

import android.content.SearchRecentSuggestionsProvider

class MySuggestionProvider : SearchRecentSuggestionsProvider() {
    companion object {
        val AUTHORITY = "com.talbezo.babyplus.custom.MySuggestionProvider"
        val MODE: Int = SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
    }

    init {
        setupSuggestions(AUTHORITY, MODE)
    }
}
