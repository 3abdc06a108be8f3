package app.recents

import androidx.lifecycle.ViewModel

class ViewModelRecents : ViewModel()
