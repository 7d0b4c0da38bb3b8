/*
 * Shows withdrawal requests in a recycler list. Each row is inflated once into a holder that
 * caches its three text views. Each bind writes the request's points, email and status, then
 * colors the status text by its value. The list is read on every call rather than copied.
 */
package app.orders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.response.RequestsResponse;

import com.ixnoro.photoedit.R;

import java.util.List;

public class WithdrawalAdapter  extends RecyclerView.Adapter {
    public Context context;
    public List<RequestsResponse.PointsRequest>items;

    @Override
    public int getItemCount(){
        return items.size();
    }
    public WithdrawalAdapter(Context context,List<RequestsResponse.PointsRequest>items)
    {
        this.context=context;
        this.items=items;
    }
    @Override
    public WithdrawalViewHolder onCreateViewHolder(ViewGroup parent, int paramInt) {
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.singlewithdrawreq, parent, false);
        WithdrawalViewHolder withdrawalViewHolder=new WithdrawalViewHolder(view);
        return withdrawalViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        WithdrawalViewHolder holder=(WithdrawalViewHolder) viewHolder;
        // The points value is followed by " Points", so 250 shows as "250 Points".
        holder.getPointsView().setText(items.get(pos).points+" Points");
        holder.getEmailView().setText(items.get(pos).userEmail);
        holder.getStatusView().setText(items.get(pos).status);
        // The status must be non-null because equals is called on it. Canceled, Processing,
        // Pending and Completed each get their own color. Any other value keeps the text color the
        // view already has.
        if (items.get(pos).status.equals("Canceled")){
            holder.getStatusView().setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));

        }
        else if (items.get(pos).status.equals("Processing"))

           holder.getStatusView().setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));


        else if (items.get(pos).status.equals("Pending"))

            holder.getStatusView().setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));


        else if (items.get(pos).status.equals("Completed"))

            holder.getStatusView().setTextColor(context.getResources().getColor(android.R.color.holo_green_light));

        }


    class WithdrawalViewHolder extends RecyclerView.ViewHolder{
        /**
         * The three views are found once per row, so binding never has to search the layout.
         */
        public TextView pointsView,emailView,statusView;
        public WithdrawalViewHolder(View view)
        {
            super(view);
            pointsView=view.findViewById(R.id.tvPoints);
            emailView=view.findViewById(R.id.tvEmail);
            statusView=view.findViewById(R.id.tvStatus);
        }

        public TextView getPointsView() {
            return pointsView;
        }

        public TextView getEmailView() {
            return emailView;
        }

        public TextView getStatusView() {
            return statusView;
        }
    }

}
