package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the user's invite code: the code, the reward text shown under it and the rewards the
 * code has earned so far.
 */
public class InviteListEntity extends BaseEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String invite_code;
        private String reward_title;
        private List<RewardListEntity> reward_list;

        public String getInvite_code() {
            return invite_code;
        }

        public String getReward_title() {
            return reward_title;
        }

        public List<RewardListEntity> getReward_list() {
            return reward_list;
        }

        /**
         * One reward record (a row of InviteRewardListAdapter): what it was for and its amount.
         */
        public static class RewardListEntity {
            private String text;
            private String money;

            public String getText() {
                return text;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
