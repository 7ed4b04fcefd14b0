package g.b.k.m_2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Stand-in for fragment-ktx's minified createViewModelLazy; hands on to fragment-ktx. */
public final class i_2 {
  private i_2() {}

  public static <VM extends ViewModel> Lazy<VM> D(
      Fragment fragment,
      KClass<VM> viewModelClass,
      Function0<ViewModelStore> storeProducer,
      Function0<ViewModelProvider.Factory> factoryProducer) {
    return FragmentViewModelLazyKt.createViewModelLazy(
        fragment, viewModelClass, storeProducer, factoryProducer);
  }
}
