/*
 * Builds a list of FAQ groups in two stages, once the layout is ready: a slug groups request, then
 * one content request per matching slug. mWaitingResponseCount counts the outstanding requests and
 * gates both the progress dialog and the final list. Each successful content response adds a
 * FaqGroup to mFaqGroups. When the count reaches zero, the groups are put in slug group order, the
 * first is selected and the list goes to the adapter.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import api.ApiEndpoint
import app.city.SettingsStore
import app.ui.ChargingBaseFragment
import com.synomex.trugoapp.databinding.ActivityFaqBinding
import com.synomex.trugoapp.model.constant.LanguageType
import com.synomex.trugoapp.model.entity.ContentSlugGroup
import com.synomex.trugoapp.model.entity.FaqGroup
import com.synomex.trugoapp.model.request.ContentBySlugRequest
import com.synomex.trugoapp.model.request.ContentSlugGroupsRequest
import com.synomex.trugoapp.model.response.ContentBySlugResponse
import com.synomex.trugoapp.model.response.ContentSlugGroupsResponse
import faq.FaqGroupAdapter
import base.BaseResponse

class FaqActivity : ChargingBaseFragment<ActivityFaqBinding>() {

    /**
     * Starts at 1 for the slug groups request, so the dialog stays up until that response arrives
     * and resets the count.
     */
    private var mWaitingResponseCount = 1
    private lateinit var mFaqGroups: java.util.ArrayList<FaqGroup>
    private lateinit var mAdapter: FaqGroupAdapter
    /**
     * Holds the filtered slug groups, whose order later decides the order of the displayed FAQ
     * groups.
     */
    private var mContentSlugGroups: List<ContentSlugGroup>? = null

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, FaqActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun assignObjects() {
        super.assignObjects()

        mFaqGroups = java.util.ArrayList()

        mAdapter = FaqGroupAdapter()
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.CONTENT_SLUG_GROUPS) {
            handleContentSlugGroupsResponse(baseResponse as ContentSlugGroupsResponse, success)
        } else if (endpoint == ApiEndpoint.CONTENT_BY_SLUG) {
            handleContentBySlugResponse(baseResponse as ContentBySlugResponse, success)
        }
    }

    /**
     * HANDLERS

     */

    private fun handleContentBySlugResponse(response: ContentBySlugResponse, success: Boolean) {
        // A failed content response adds no group but still counts down below, so one failure
        // cannot keep the list from being shown.
        if (success) {
            if (SettingsStore.instance == null) {
                SettingsStore.instance = SettingsStore(context)
            }
            val language = SettingsStore.instance!!.selectedLanguage

            val faqGroup = FaqGroup().apply {
                slug = (response.request as ContentBySlugRequest).sub_content_slug
                questions = response.data?.faqQuestionList
                // Turkish selects the _tr name, and every other language uses the _en name.
                title =
                    if (language == LanguageType.TURKISH) response.data?.query_type_name_tr else response.data?.query_type_name_en
            }

            mFaqGroups.add(faqGroup)
        }

        mWaitingResponseCount--

        if (mWaitingResponseCount == 0) {
            // Order the received groups like the slug groups, skipping slugs without a response
            val faqGroups = java.util.ArrayList<FaqGroup>()
            // Example: for slugs a, b and c, where responses arrive as c then a and b fails, the
            // submitted list is a, c.
            mContentSlugGroups?.forEach { contentSlugGroup ->
                mFaqGroups.find { it.slug == contentSlugGroup.slug }?.let { faqGroups.add(it) }
            }
            mFaqGroups = faqGroups
            faqGroups.firstOrNull()?.isSelected = true

            mAdapter.submitList(mFaqGroups)
        }

        refreshProgressDialog()
    }

    private fun handleContentSlugGroupsResponse(response: ContentSlugGroupsResponse?, success: Boolean) {
        // Reset before counting, so a failure or no matching groups leaves zero: the dialog is
        // hidden and no list is submitted.
        mWaitingResponseCount = 0

        if (success) {
            mContentSlugGroups = response?.groups?.filter { it.content__slug == "skca-sorulan-sorular" }

            if (mContentSlugGroups.isNullOrEmpty().not()) {
                // One outstanding response per slug group: with three groups, the list is
                // submitted after the third content response, successful or not.
                mWaitingResponseCount = mContentSlugGroups?.size ?: 0
                // Each slug is required to be non-null here.
                mContentSlugGroups?.forEach { sendContentBySlugRequest(it.slug!!) }
            }
        }

        refreshProgressDialog()
    }

    private fun refreshProgressDialog() {
        if (mWaitingResponseCount == 0) {
            hideProgressDialog()
        }
    }

    private fun sendContentBySlugRequest(subContentSlug: String) {
        val request = ContentBySlugRequest().apply {
            content_slug = "skca-sorulan-sorular"
            sub_content_slug = subContentSlug
            receiver = this@FaqActivity
        }

        sendRequest(request, false)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        showProgressDialog()

        val request = ContentSlugGroupsRequest()

        sendRequest(request, false)
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.itemAnimator = null
    }
}
