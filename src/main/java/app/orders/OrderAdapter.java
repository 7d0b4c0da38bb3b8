/*
 * Binds a list of orders to recycler rows. onCreateViewHolder inflates a row and caches its views
 * in a holder, and onBindViewHolder fills that holder from the order at the given position. The
 * list is kept by reference, so getItemCount always reports its current size. Each row shows the
 * prefixed id and price, the raw status text, a readable service label and a bar colored by
 * status.
 */
package app.orders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.response.OrdersResponse;
import app.util.TextBuilders;

import com.ixnoro.photoedit.R;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter
{
    public Context context;
    public List<OrdersResponse.Order> items;

    @Override
    public int getItemCount(){
        return items.size();
    }
    public OrderAdapter(Context context,List<OrdersResponse.Order>items)
    {
        this.context=context;
        this.items=items;
    }
    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int paramInt) {
        LayoutInflater layoutInflater=LayoutInflater.from(context);
          View view = layoutInflater.inflate(R.layout.single_order_item, parent, false);
          OrderViewHolder orderViewHolder=new OrderViewHolder(view);
          return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // The cast assumes every holder passed here was made by onCreateViewHolder above.
        OrderViewHolder holder=(OrderViewHolder) viewHolder;
        OrdersResponse.Order order=items.get(pos);
        // The id and price are appended after "#" and "$", so an id of 42 reads "#42".
        holder.getOrderIdView().setText(TextBuilders.newBuilder("#").append(order.getOrderId()).toString());
        holder.getOrderPriceView().setText(TextBuilders.newBuilder("$").append(order.getPrice()).toString());
        holder.getOrderStatusView().setText(order.status);
        // Known service codes map to readable labels, and any other code shows "Custom Order". The
        // code must be non-null, because a Java string switch throws NullPointerException on null.
        switch (order.getServiceName()){
            case "removal":
                holder.getServiceNameView().setText("Background Removal");
                break;
            case "retouch":
                holder.getServiceNameView().setText("Beauty Retouch");
                break;
            case "complexBgRemove":
                holder.getServiceNameView().setText("Complex Background Removal");
                break;
            default:
                holder.getServiceNameView().setText("Custom Order");
                break;
        }

        // Each of the four listed statuses sets its own bar color. Any other non-null status
        // leaves the bar's background as it already is. The status must also be non-null here.
        switch (order.status){
            case "Pending":
                holder.getStatusBarView().setBackgroundColor(context.getResources().getColor(android.R.color.holo_green_dark));
                break;
            case "Processing":
                holder.getStatusBarView().setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_dark));
                break;
            case "Completed":
                holder.getStatusBarView().setBackgroundColor(context.getResources().getColor(android.R.color.holo_green_light));
                break;
            case "Canceled":
                holder.getStatusBarView().setBackgroundColor(context.getResources().getColor(android.R.color.holo_red_dark));
                break;
            default:
                break;
        }

    }

    /**
     * Looks up the row's views once, when the row is created, so each bind only sets values.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder{

        public TextView orderIdView,orderPriceView,orderStatusView,serviceNameView;
        public View statusBarView;

        public OrderViewHolder(View view) {
            super(view);
            orderIdView=view.findViewById(R.id.tvOrderId);
            serviceNameView=view.findViewById(R.id.tvServiceName);
            orderPriceView =view.findViewById(R.id.tvOrderPrice);
            orderStatusView =view.findViewById(R.id.tvOrderStatus);
            statusBarView=view.findViewById(R.id.viewOrderStatus);

        }

        public TextView getOrderIdView() {
            return orderIdView;
        }
        public TextView getOrderPriceView() {
            return orderPriceView;
        }
        public TextView getOrderStatusView() {
            return orderStatusView;
        }

        public TextView getServiceNameView() {
            return serviceNameView;
        }

        public View getStatusBarView() {
            return statusBarView;
        }
    }
}
