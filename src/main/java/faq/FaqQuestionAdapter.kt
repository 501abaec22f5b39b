/*
 * Lists FAQ questions in a RecyclerView, showing each question's Turkish or English text and
 * reporting taps through onItemClick. The language is read lazily from the shared SettingsStore on
 * the first bind and cached in languageType, so setting languageType before binding skips that
 * lookup. Rows are matched by question id when the list changes.
 */
package faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.city.SettingsStore
import app.ui.util.ClickActionListener
import com.synomex.trugoapp.databinding.FaqSubListAdapterItemBinding
import com.synomex.trugoapp.model.constant.LanguageType
import com.synomex.trugoapp.model.entity.FaqQuestion

class FaqQuestionAdapter :
    ListAdapter<FaqQuestion, FaqQuestionAdapter.QuestionViewHolder>(QuestionDiffCallback()) {

    /**
     * Read when the click happens, so a handler assigned after binding still receives taps.
     */
    var onItemClick: ((FaqQuestion) -> Unit)? = null

    var languageType: LanguageType? = null

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // Once cached, later changes to the selected language are not seen unless languageType is
        // set back to null.
        if (languageType == null) {
            val context = holder.binding.root.context
            // Creates the shared store with the row's context if it does not exist yet.
            if (SettingsStore.instance == null) {
                SettingsStore.instance = SettingsStore(context)
            }
            languageType = SettingsStore.instance!!.selectedLanguage
        }
        val item = getItem(position)
        holder.binding.apply {
            // Every language other than Turkish falls back to the English text.
            if (languageType == LanguageType.TURKISH) {
                tvFaqSubItem.text = item.query_tr
            } else {
                tvFaqSubItem.text = item.query_en
            }
            // Each bind sets a new listener, replacing the one left from the row's previous item.
            llMain.setOnClickListener(ClickActionListener { onItemClick?.invoke(item) })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        QuestionViewHolder(
            FaqSubListAdapterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class QuestionViewHolder(val binding: FaqSubListAdapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    class QuestionDiffCallback : DiffUtil.ItemCallback<FaqQuestion>() {
        override fun areContentsTheSame(oldItem: FaqQuestion, newItem: FaqQuestion): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: FaqQuestion, newItem: FaqQuestion): Boolean = oldItem.id == newItem.id
    }
}
