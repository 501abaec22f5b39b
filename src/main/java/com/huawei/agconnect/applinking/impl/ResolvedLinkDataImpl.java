/*
 * Value object for one resolved link, filled in only through its nested Builder, which copies the
 * builder's current values into a fresh instance on each build. The campaign and social getters
 * read through the optional CampaignInfo and SocialInfo objects and return null when those are
 * absent. The deep link is stored as a string and parsed into a Uri each time it is read.
 */
package com.huawei.agconnect.applinking.impl;

import android.net.Uri;

import com.huawei.agconnect.applinking.ResolvedLinkData;
import com.huawei.agconnect.applinking.impl.model.CampaignInfo;
import com.huawei.agconnect.applinking.impl.model.SocialInfo;

class ResolvedLinkDataImpl extends ResolvedLinkData {
    private CampaignInfo campaignInfo;
    private String        deepLink;
    private long          clickTimestamp;
    private LinkType      linkType;
    private String        installSource;
    private SocialInfo    socialInfo;

    public ResolvedLinkDataImpl() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Always returns 0; no field holds a minimum version.
     */
    @Override
    public long getMinimumAppVersion() {
        return 0;
    }

    @Override
    public String getCampaignMedium() {
        return campaignInfo != null ? campaignInfo.getMedium() : null;
    }

    @Override
    public String getCampaignName() {
        return campaignInfo != null ? campaignInfo.getName() : null;
    }

    /**
     * The campaign source comes from CampaignInfo's channel value.
     */
    @Override
    public String getCampaignSource() {
        return campaignInfo != null ? campaignInfo.getChannel() : null;
    }

    @Override
    public String getSocialDescription() {
        return socialInfo != null ? socialInfo.getDescription() : null;
    }

    @Override
    public String getSocialImageUrl() {
        return socialInfo != null ? socialInfo.getImageUrl() : null;
    }

    @Override
    public String getSocialTitle() {
        return socialInfo != null ? socialInfo.getTitle() : null;
    }

    @Override
    public long getClickTimestamp() {
        return clickTimestamp;
    }

    /**
     * Parsed again on every call, so each call returns a new Uri object. Returns null when no deep
     * link was set.
     */
    @Override
    public Uri getDeepLink() {
        return deepLink != null ? Uri.parse(deepLink) : null;
    }

    @Override
    public String getInstallSource() {
        return installSource;
    }

    @Override
    public LinkType getLinkType() {
        return linkType;
    }

    /**
     * The builder's fields mirror the outer class; fields that are never set stay null, and the
     * timestamp stays 0.
     */
    public static final class Builder {

        private CampaignInfo campaignInfo;
        private String       deepLink;
        private long         clickTimestamp;
        private LinkType     linkType;
        private SocialInfo   socialInfo;
        private String       installSource;

        public Builder() {
        }

        public Builder setClickTimestamp(long clickTimestamp) {
            this.clickTimestamp = clickTimestamp;
            return this;
        }

        public Builder setLinkType(LinkType linkType) {
            this.linkType = linkType;
            return this;
        }

        public Builder setCampaignInfo(CampaignInfo campaignInfo) {
            this.campaignInfo = campaignInfo;
            return this;
        }

        public Builder setSocialInfo(SocialInfo socialInfo) {
            this.socialInfo = socialInfo;
            return this;
        }

        public Builder setDeepLink(String deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several objects. Setter calls made after build do not change objects already
         * built.
         */
        public ResolvedLinkDataImpl build() {
            ResolvedLinkDataImpl resolvedLinkData = new ResolvedLinkDataImpl();
            resolvedLinkData.linkType = linkType;
            resolvedLinkData.deepLink = deepLink;
            resolvedLinkData.socialInfo = socialInfo;
            resolvedLinkData.campaignInfo = campaignInfo;
            resolvedLinkData.clickTimestamp = clickTimestamp;
            resolvedLinkData.installSource = installSource;
            return resolvedLinkData;
        }

        public Builder setInstallSource(String installSource) {
            this.installSource = installSource;
            return this;
        }
    }
}
