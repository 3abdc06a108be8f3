@file:JvmName("TopBarFragmentComponents")

package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.topBar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The top bar of a fragment screen: the activity's title and a back button that pops the back
 * stack, or closes the activity when the stack is empty.
 */
@Composable
fun VagasFragmentTopBar(fragment: Fragment, fragmentManager: FragmentManager) {
    VagasTopBar(
        icon = rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack),
        title = fragment.activity?.title?.toString().orEmpty(),
        iconDescription = "Voltar",
        onIconClick = {
            if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack()
            else fragment.activity?.finish()
        }
    )
}

@Composable
fun recomposeFragmentTopBar(fragment: Fragment, fragmentManager: FragmentManager, changed: Int): Any {
    VagasFragmentTopBar(fragment, fragmentManager)
    return Unit
}
