/*
 * Binds SwipsViewModelFactory as the ViewModelProvider.Factory and adds three ViewModels to the
 * class-to-provider map it reads.
 */
package co.normetec.swips.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.normetec.swips.main.feeds.AllFeedViewModel;
import co.normetec.swips.setting.leagueSelection.LeSeViewModel;
import co.normetec.swips.setting.search.SearchViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@SuppressWarnings("AbstractClassNeverImplemented")
@dagger.Module
public abstract class   ViewModelModule {

    /**
     * Code that asks for ViewModelProvider.Factory receives the singleton SwipsViewModelFactory.
     */
    @SuppressWarnings("unused")
    @Binds
    abstract ViewModelProvider.Factory provideViewModelFactory(SwipsViewModelFactory factory);


    //region [MultiBinding ViewModel]
    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @ViewModelKey(AllFeedViewModel.class)
    abstract ViewModel bindAllFeedViewModel(AllFeedViewModel viewModel);

    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @ViewModelKey(LeSeViewModel.class)
    abstract ViewModel bindLeagueSelectionViewModel(LeSeViewModel viewModel);

    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel.class)
    abstract ViewModel bindSearchViewModel(SearchViewModel viewModel);

}
