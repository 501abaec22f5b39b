package app.ui

import android.content.Intent
import android.os.Handler
import network.ApiRequest
import app.MainApplication
import app.base2.BaseScreen
import app.base2.EventBus
import app.helper.DelayedActionHelper
import androidx.viewbinding.ViewBinding as BaseModel
import app.util.AppUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * [BaseFragment] là lớp cơ bản cho các `Fragment` trong ứng dụng.
 * Lớp này cung cấp các phương thức để quản lý vòng đời, xử lý yêu cầu API,
 * và các thao tác khác liên quan đến việc hiển thị và tương tác với các thành phần giao diện người dùng.
 *
 * @param T Loại của mô hình dữ liệu được sử dụng cho lớp này.
 */
open class BaseFragment<out T : BaseModel> : BaseController<T>() {
    private var mFragmentId: Int = -1
    private var mIsStopped = true
    lateinit var activity: ChargingBaseFragment<*>
    val baseActivity get() = activity
    private lateinit var mBaseManagers: ArrayList<BaseScreen>
    private lateinit var mBaseLayouts: ArrayList<app.base.BaseLayout<*>>
    private lateinit var mDelayedActionHelper: DelayedActionHelper
    private lateinit var mActiveRepeatingActionsMap: HashMap<() -> Unit, Handler>
    private lateinit var mWaitingForegroundActions: ArrayList<() -> Unit>

    companion object {
        /**
         * Lấy tag đăng ký cho fragment.
         *
         * @return Tag đăng ký cho fragment.
         */
        fun getTag() = FragmentRegistry.registryTag()

        fun generateKey() = BaseActivity.nextExtraId()
    }

    /**
     * Xử lý kết quả từ hoạt động sau khi hoạt động khác được kích hoạt.
     *
     * @param requestCode Mã yêu cầu.
     * @param resultCode Mã kết quả.
     * @param data Dữ liệu trả về.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the BaseScreen instances only when the activity was recreated.
        if (isActivityRecreated) {
            AppUtils.forEachItem(BaseScreen.instances) { baseManager -> baseManager.onActivityResult(requestCode, resultCode, data) }
        }
    }

    /**
     * Khởi tạo các thành phần cần thiết khi fragment được tạo.
     */
    override fun onCreated() {
        if (!FragmentRegistry.sFragmentIdGeneratorsMap.containsKey(javaClass)) {
            FragmentRegistry.sFragmentIdGeneratorsMap[javaClass] = AtomicInteger(1)
        }
        // Ids are numbered per concrete fragment class, starting at 1, so the first instance of a
        // class gets 1 and the second gets 2. The id stays -1 until this runs.
        mFragmentId = FragmentRegistry.sFragmentIdGeneratorsMap[javaClass]!!.andIncrement
        // This throws ClassCastException if the context is not a ChargingBaseFragment. All later
        // calls through activity rely on this cast.
        activity = context as ChargingBaseFragment<*>
        mBaseLayouts = arrayListOf()
        mBaseManagers = arrayListOf()
        mDelayedActionHelper = DelayedActionHelper()
        mActiveRepeatingActionsMap = hashMapOf()
        // This listener registration is undone in onDestroyed.
        activity.addApiListener(this)
        mWaitingForegroundActions = arrayListOf()
        EventBus.addInternalListener(this)
        // The lateinit fields are assigned before super.onCreated(), so code reached from it can
        // read them without UninitializedPropertyAccessException.
        super.onCreated()
        // Kiểm tra kiểu của application và của fragment
        activity.application as MainApplication
        this as FragmentContract
    }

    /**
     * Xử lý khi fragment bị hủy.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        // This undoes the registrations made in onCreated.
        activity.removeApiListener(this)
        EventBus.removeInternalListener(this)
        // This iterates over a copy, so changes to mBaseManagers made during destroy() do not
        // affect the loop.
        AppUtils.forEachItem(ArrayList<BaseScreen>(mBaseManagers)) { baseManager -> baseManager.destroy() }
        // Repeating actions from invokeRepeatingAction are scheduled on this helper, and
        // cancelling here keeps them from firing after destruction.
        mDelayedActionHelper.cancelAll()
    }

    /**
     * Xử lý khi giao diện của fragment đã sẵn sàng.
     */
    override fun onLayoutReady() {
        super.onLayoutReady()
    }

    /**
     * Xử lý khi fragment bị tạm dừng.
     */
    override fun onPaused() {
        super.onPaused()
    }

    /**
     * Xử lý kết quả yêu cầu quyền hạn sau khi người dùng chọn cấp hoặc từ chối quyền hạn.
     *
     * @param requestCode Mã yêu cầu quyền hạn.
     * @param permissions Danh sách quyền hạn được yêu cầu.
     * @param grantResults Danh sách kết quả quyền hạn.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded to the BaseScreen instances only when the activity was
        // recreated.
        if (isActivityRecreated) {
            AppUtils.forEachItem(BaseScreen.instances) { baseManager -> baseManager.onRequestPermissionsResult(requestCode, permissions, grantResults) }
        }
    }

    /**
     * Xử lý khi fragment được tiếp tục.
     */
    override fun onResumed() {
        super.onResumed()
    }

    /**
     * Xử lý khi fragment bắt đầu.
     */
    override fun onStarted() {
        super.onStarted()
        // mIsStopped is true before the first start and after every stop.
        mIsStopped = false
        // Actions queued while the fragment was stopped run once on the next start. The list is
        // then cleared so they do not run again on a later start.
        AppUtils.forEachItem<() -> Unit>(mWaitingForegroundActions) { action -> action() }
        mWaitingForegroundActions.clear()
    }

    /**
     * Xử lý khi fragment dừng lại.
     */
    override fun onStopped() {
        super.onStopped()
        mIsStopped = true
    }

    /**
     * Gửi sự kiện đến EventBus.
     *
     * @param eventId ID của sự kiện.
     * @param receiveType Kiểu nhận sự kiện.
     * @param datas Dữ liệu liên quan đến sự kiện.
     */
    fun sendEvent(eventId: Int, receiveType: EventBus.ReceiveType = EventBus.ReceiveType.IMMEDIATELY, vararg datas: Any) {
        // Because datas follows a parameter with a default, a positional call such as
        // sendEvent(id, payload) binds payload to receiveType. Pass receiveType explicitly or name
        // the datas argument.
        EventBus.postEvent(eventId, receiveType, *datas)
    }

    /**
     * Đóng fragment hiện tại.
     */
    fun finish() {
        activity.finishFragment(this as FragmentContract)
    }

    /**
     * Đóng activity chứa fragment hiện tại.
     */
    fun finishActivity() {
        activity.finish()
    }

    /**
     * Thực hiện một hành động lặp lại.
     *
     * @param action Action cần thực hiện.
     */
    fun invokeRepeatingAction(action: () -> Unit, delay: Long, interval: Long) {
        mDelayedActionHelper.invokeRepeating(action, delay, interval)
    }

    /**
     * Gửi yêu cầu API.
     *
     * @param request Yêu cầu API.
     */
    fun sendRequest(request: ApiRequest, isDisplayWaitDialog: Boolean) {
        activity.sendRequest(request, isDisplayWaitDialog)
    }
}
