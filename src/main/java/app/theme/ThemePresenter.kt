package app.theme

import androidx.lifecycle.ViewModel

class ThemePresenter : ViewModel()
