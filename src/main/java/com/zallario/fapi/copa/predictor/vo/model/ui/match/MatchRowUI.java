/*
 * Room result for one fixture with its local and visitor Command rows, formatted for a row in a
 * match list. Team names come from the matching Command and fall back to the fixture's lc_def_name
 * or vc_def_name text; the title joins both names. Score, status and color helpers read straight
 * from the fixture. equals and isEqualTo delegate to the fixture, so the command lists never
 * affect equality.
 */
package com.zallario.fapi.copa.predictor.vo.model.ui.match;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.zallario.fapi.copa.predictor.R;
import com.zallario.fapi.copa.predictor.vo.model.BaseModel;
import com.zallario.fapi.copa.predictor.vo.model.Command;
import com.zallario.fapi.copa.predictor.vo.model.Fixture;

import java.util.List;

public class MatchRowUI extends BaseModel implements IsMatchRow {
    @Embedded
    public Fixture match;

    @Relation(entity = Command.class, parentColumn = "local_command", entityColumn = "id")
    public List<Command> lc_command;

    @Relation(entity = Command.class, parentColumn = "visitor_command", entityColumn = "id")
    public List<Command> vc_command;

    public String getMatchStartTime() {
        return match.start_date != null ? match.start_date.getDayString("HH:mm") : "";
    }

    /**
     * Scans lc_command for the entry whose id matches the fixture's local_command, returning null
     * when none does.
     */
    public Command getLocalCommand() {
        for (Command cmd : lc_command) {
            if (cmd.id == match.local_command)
                return cmd;
        }
        return null;
    }

    public String getLocalCommandName(Context context) {
        Command lCmd = getLocalCommand();
        // An empty name from the command, or no command at all, falls back to lc_def_name when
        // that is non-empty; otherwise the result is empty.
        String lcmdName = lCmd != null ? lCmd.getName(context) : "";
        if (lcmdName.isEmpty() && (match != null && match.lc_def_name != null && !match.lc_def_name.isEmpty()))
            lcmdName = match.lc_def_name;
        return lcmdName;
    }

    public Command getVisitorCommand() {
        for (Command cmd : vc_command) {
            if (cmd.id == match.visitor_command)
                return cmd;
        }
        return null;
    }

    public String getVisitorCommandName(Context context) {
        Command vCmd = getVisitorCommand();
        String vCmdName = vCmd != null ? vCmd.getName(context) : "";
        if (vCmdName.isEmpty() && (match != null && match.vc_def_name != null && !match.vc_def_name.isEmpty()))
            vCmdName = match.vc_def_name;
        return vCmdName;
    }

    public int getLocalScore() {
        return match.local_score;
    }

    public int getVisitorScore() {
        return match.visitor_score;
    }

    @SuppressLint("DefaultLocale")
    public String getStatusText() {
        String status = "";
        // Shows lc_p and vc_p only after round 3 and only when either is positive: lc_p 4 and vc_p
        // 3 give "(4) - (3)", while round 3 or both values at zero give an empty string.
        if (match.round > 3 && (match.lc_p > 0 || match.vc_p > 0))
            status = String.format("(%d) - (%d)", match.lc_p, match.vc_p);
        return status;
    }

    public String getMatchTitle(Context context) {
        return String.format("%s : %s", getLocalCommandName(context), getVisitorCommandName(context));
    }

    public ScoreColor getScoreColor() {
        ScoreColor scoreColor = new ScoreColor(
                -1,
                android.R.color.transparent,
                R.color.textGrey
        );
        // When both scores are negative, only the background drawable is set, to border_score;
        // otherwise the drawable is cleared to -1 and the background and text colors become grey
        // and white.
        if (match.local_score < 0 && match.visitor_score < 0) {
            scoreColor.setBg(R.drawable.border_score);
        } else {
            scoreColor.setBg(-1);
            scoreColor.setBgColor(R.color.textGrey);
            scoreColor.setTxtColor(android.R.color.white);
        }
        return scoreColor;
    }


    @Override
    public int getType() {
        return MATCH;
    }

    @Override
    public boolean equals(Object model) {
        return model == this
                || model instanceof MatchRowUI
                && match.equals(((MatchRowUI) model).match);
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        return model == this
                || model instanceof MatchRowUI
                && match.isEqualTo(((MatchRowUI) model).match);
    }
}
