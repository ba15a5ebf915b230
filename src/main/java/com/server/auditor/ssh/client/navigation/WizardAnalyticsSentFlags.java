/*
 * Records which wizard analytics events have already been sent, so each track method sends its
 * event at most once per instance. Each track method checks its flag, sets it, and only then sends
 * the event through the Analytics singleton. The four flags start false unless they are given to
 * the full constructor. equals, hashCode and toString cover all four flags.
 */
package com.server.auditor.ssh.client.navigation;

import com.server.auditor.ssh.client.utils.analytics.Analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WizardAnalyticsSentFlags {
    private boolean isCreateTeamNameOpenedSent;
    private boolean isEmailsSent;
    private boolean isInviteMembersOpenedSent;
    private boolean isWizardOpenedSent;

    public WizardAnalyticsSentFlags() {
        // Mask 15 is binary 1111, so all four flags default to false.
        this(false, false, false, false, 15, null);
    }

    public final void trackEmailsSent() {
        if (!this.isEmailsSent) {
            // The flag is set before sending, so a later call skips the event even if this send
            // did not succeed.
            this.isEmailsSent = true;
            Analytics.getInstance().sendEmailsSentEvent();
        }
    }

    public final void trackInviteMembersOpened() {
        if (!this.isInviteMembersOpenedSent) {
            this.isInviteMembersOpenedSent = true;
            Analytics.getInstance().sendInviteMembersOpenedEvent();
        }
    }

    public final void trackWizardOpened() {
        if (!this.isWizardOpenedSent) {
            this.isWizardOpenedSent = true;
            Analytics.getInstance().sendWizardOpenedEvent();
        }
    }

    public WizardAnalyticsSentFlags(boolean isWizardOpenedSent, boolean isCreateTeamNameOpenedSent, boolean isInviteMembersOpenedSent, boolean isEmailsSent) {
        this.isWizardOpenedSent = isWizardOpenedSent;
        this.isCreateTeamNameOpenedSent = isCreateTeamNameOpenedSent;
        this.isInviteMembersOpenedSent = isInviteMembersOpenedSent;
        this.isEmailsSent = isEmailsSent;
    }

    // Bits of mask mark the arguments that take their default value (false)
    public WizardAnalyticsSentFlags(boolean isWizardOpenedSent, boolean isCreateTeamNameOpenedSent, boolean isInviteMembersOpenedSent, boolean isEmailsSent, int mask, DefaultConstructorMarker marker) {
        // Each set bit replaces one argument with false: 1 the wizard flag, 2 the team-name flag,
        // 4 the invite flag and 8 the emails flag. For example, mask 5 forces the first and third
        // flags to false and keeps the other two.
        this((mask & 1) != 0 ? false : isWizardOpenedSent, (mask & 2) != 0 ? false : isCreateTeamNameOpenedSent, (mask & 4) != 0 ? false : isInviteMembersOpenedSent, (mask & 8) != 0 ? false : isEmailsSent);
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal only when all four flags match; an instance is equal to itself
        // without any comparison.
        if (this != obj) {
            if (obj instanceof WizardAnalyticsSentFlags) {
                WizardAnalyticsSentFlags wizardAnalyticsSentFlags = (WizardAnalyticsSentFlags) obj;
                if (!(this.isWizardOpenedSent == wizardAnalyticsSentFlags.isWizardOpenedSent && this.isCreateTeamNameOpenedSent == wizardAnalyticsSentFlags.isCreateTeamNameOpenedSent && this.isInviteMembersOpenedSent == wizardAnalyticsSentFlags.isInviteMembersOpenedSent && this.isEmailsSent == wizardAnalyticsSentFlags.isEmailsSent)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the flags, as 0 or 1 in constructor order, with multiplier 31. With all four true
        // the result is ((1*31+1)*31+1)*31+1 = 30784, and with all four false it is 0.
        int wizardOpened = this.isWizardOpenedSent ? 1 : 0;
        int result = wizardOpened * 31;
        int createTeamNameOpened = this.isCreateTeamNameOpenedSent ? 1 : 0;
        result = (result + createTeamNameOpened) * 31;
        int inviteMembersOpened = this.isInviteMembersOpenedSent ? 1 : 0;
        result = (result + inviteMembersOpened) * 31;
        int emailsSent = this.isEmailsSent ? 1 : 0;
        return result + emailsSent;
    }

    @Override
    public String toString() {
        return "WizardAnalyticsSentFlagHolder(isWizardOpenedSent=" + this.isWizardOpenedSent + ", isCreateTeamNameOpenedSent=" + this.isCreateTeamNameOpenedSent + ", isInviteMembersOpenedSent=" + this.isInviteMembersOpenedSent + ", isEmailsSent=" + this.isEmailsSent + ")";
    }
}
