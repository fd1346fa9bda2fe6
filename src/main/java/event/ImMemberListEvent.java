package event;

import com.sq.sdk.cloudgame.live.bean.MemberBean;

import java.util.List;

/**
 * EventBus event: the member list of the live room changed.
 */
public class ImMemberListEvent {
    public final List<MemberBean> members;

    public ImMemberListEvent(List<MemberBean> members) {
        this.members = members;
    }
}
