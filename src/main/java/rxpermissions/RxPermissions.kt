/*
 * Requests runtime permissions and reports one Boolean through an Observable. request answers at
 * once when all are already granted, or with false when the activity cannot host fragments.
 * Otherwise each subscription adds a headless PermissionRequestFragment that shares a
 * PublishSubject. The fragment asks the system in onCreate, pushes the combined answer, completes
 * the subject and removes itself.
 */
package rxpermissions

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks for runtime permissions and emits once whether all of them were granted. The request goes
 * through a small headless fragment, so the activity must be a FragmentActivity; from any other
 * activity the current grant state is emitted.
 */
class RxPermissions(private val activity: Activity) {

    fun request(vararg permissions: String): Observable<Boolean> {
        // An empty permission list also lands here, since all is true for no elements.
        if (permissions.all { isGranted(it) }) {
            return Observable.just(true)
        }
        val fragmentActivity = activity as? FragmentActivity ?: return Observable.just(false)
        val result = PublishSubject.create<Boolean>()
        // The fragment is added only on subscription, when the subject already has its subscriber,
        // so the answer cannot arrive unheard; a second subscription adds a second fragment and
        // asks again.
        return result.doOnSubscribe {
            val fragment = PermissionRequestFragment()
            fragment.permissions = arrayOf(*permissions)
            fragment.result = result
            fragmentActivity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
        }.take(1)
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    class PermissionRequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var result: PublishSubject<Boolean>? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode == REQUEST_CODE) {
                // An empty grantResults, as on an interrupted request, counts as refused, and one
                // denied permission makes the whole answer false.
                result?.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
                result?.onComplete()
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val TAG = "RxPermissions"
        private const val REQUEST_CODE = 42
    }
}
